/*
 * A FrameLayout that creates one ConversationListLayout in its constructor and fills itself with
 * it; callers reach the list through getConversationList.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the conversation list.
 */
public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout mConversationList;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mConversationList = new ConversationListLayout(context);
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }
}
