// Stands in for the Tencent IM SDK class TIMUserConfig (in-memory, single JVM): the logged-in
// user's settings, here the read-receipt listener.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;

public class TIMUserConfig {
    TIMMessageReceiptListener receiptListener;

    public TIMUserConfig setMessageReceiptListener(TIMMessageReceiptListener listener) {
        this.receiptListener = listener;
        return this;
    }
}
