package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * A one-to-one chat (C2CChatManagerKit) shown in an AbsChatLayout.
 */
public class ChatLayout extends AbsChatLayout {

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public C2CChatManagerKit getChatManager() {
        return C2CChatManagerKit.getInstance();
    }

    /**
     * Opens the chat with chatInfo's peer here and loads its newest messages.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        C2CChatManagerKit kit = getChatManager();
        kit.setCurrentChatInfo(chatInfo);
        kit.setMessageListAdapter(getMessageLayout().getAdapter());
        kit.loadChatMessages(null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                getMessageLayout().scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Closes the chat unless another screen has opened one since (its list is no longer here).
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getChatManager().getChatMessages() == getMessageLayout().getAdapter().getData()) {
            getChatManager().destroyChat();
        }
    }
}
