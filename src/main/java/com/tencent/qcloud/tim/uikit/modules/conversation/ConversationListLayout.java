/*
 * A RecyclerView with a vertical linear layout that shows the rows of a ConversationListAdapter.
 * Setting the adapter hands it to ConversationManagerKit, which fills it from the IM service, and
 * the list loads again each time its window becomes visible. The item look setters write the
 * adapter's fields and redraw every row, so setAdapter has to come before any of them.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The conversation list. It loads when given its adapter and again whenever it shows (coming
 * back from a chat); the look setters apply to the adapter given.
 */
public class ConversationListLayout extends RecyclerView {

    /**
     * Null until setAdapter; onWindowVisibilityChanged checks for that, the look setters rely on
     * it being set.
     */
    private ConversationListAdapter mAdapter;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
        // The manager keeps only a weak reference and refreshes whichever adapter loaded last, so
        // this call also makes this adapter the one kept up to date.
        ConversationManagerKit.getInstance().loadConversation(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setItemTopTextSize(int sp) {
        mAdapter.mTopTextSize = sp;
        // notifyDataSetChanged rebinds every row, so the new size also reaches rows already on
        // screen.
        mAdapter.notifyDataSetChanged();
    }

    public void setItemBottomTextSize(int sp) {
        mAdapter.mBottomTextSize = sp;
        mAdapter.notifyDataSetChanged();
    }

    public void setItemDateTextSize(int sp) {
        mAdapter.mDateTextSize = sp;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Round icons instead of square ones.
     */
    public void enableItemRoundIcon(boolean round) {
        mAdapter.mRoundIcon = round;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the unread counts when disable is true.
     */
    public void disableItemUnreadDot(boolean disable) {
        mAdapter.mUnreadDotDisabled = disable;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only on becoming visible and once an adapter exists.
        if (visibility == View.VISIBLE && mAdapter != null) {
            ConversationManagerKit.getInstance().loadConversation(mAdapter);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversation);
    }
}
