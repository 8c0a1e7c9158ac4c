package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * IM events handed to the app by TUIKit, on the main thread.
 */
public interface IMEventListener {

    /**
     * New messages for the logged-in user, after the kit has put them into the open chat.
     */
    void onNewMessages(List<TIMMessage> msgs);
}
