// Stands in for the Tencent IM SDK interface TIMMessageReceiptListener (in-memory, single JVM):
// read receipts for the logged-in user, run on the main looper.
package com.tencent.imsdk.ext.message;

import java.util.List;

public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
