package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the chat kit: starts the IM service and passes its new messages to the open
 * chat, the conversation list and the app's IMEventListeners.
 */
public class TUIKit {

    private static TUIKitConfigs sConfigs;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    private static final TIMMessageListener sMessageListener = msgs -> {
        C2CChatManagerKit.getInstance().onReceiveMessages(msgs);
        ConversationManagerKit.getInstance().refresh();
        for (IMEventListener listener : new ArrayList<>(sIMEventListeners)) {
            listener.onNewMessages(msgs);
        }
        return false;
    };

    /**
     * Starts the IM service with configs' SDK config (one for sdkAppID when it has none). Fill in
     * configs first.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sConfigs = configs;
        TIMSdkConfig sdkConfig = configs.getSdkConfig() != null ? configs.getSdkConfig() : new TIMSdkConfig(sdkAppID);
        TIMManager.getInstance().init(context, sdkConfig);
        TIMManager.getInstance().removeMessageListener(sMessageListener);
        TIMManager.getInstance().addMessageListener(sMessageListener);
    }

    /**
     * Ends the IM session and closes the open chat. The listeners stay for the next login.
     */
    public static void unInit() {
        C2CChatManagerKit.getInstance().destroyChat();
        TIMManager.getInstance().unInit();
    }

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }
}
