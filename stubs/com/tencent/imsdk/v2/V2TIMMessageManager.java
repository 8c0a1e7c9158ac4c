// Stands in for the Tencent IM SDK class V2TIMMessageManager (in-memory, single JVM): builds
// messages and stores them in the logged-in user's local history.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return new V2TIMMessage(msg);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return new V2TIMMessage(msg);
    }

    /**
     * Stores msg, as sent by sender, in the logged-in user's conversation with userID only
     * (nothing is delivered, and it counts as read).
     */
    public void insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender,
                                               V2TIMValueCallback<V2TIMMessage> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            main.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, userID).saveMessage(msg.timMessage, sender, true);
        main.post(() -> callback.onSuccess(msg));
    }
}
