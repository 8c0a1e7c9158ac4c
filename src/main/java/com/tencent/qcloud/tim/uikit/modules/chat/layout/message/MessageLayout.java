/*
 * A vertical RecyclerView of chat messages that creates and owns its MessageListAdapter, so the
 * adapter exists from construction and getAdapter returns it already typed. Holders built by the
 * adapter report long presses, avatar clicks and system-button clicks through the adapter's
 * dispatcher, which calls the adapter's listener first and then the one set here. After appending
 * messages the adapter calls scrollToEnd, and showItemPopMenu offers a copy action for text
 * messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.SystemMessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The message list of a chat, drawn by MessageListAdapter.
 */
public class MessageLayout extends RecyclerView {

    private final MessageListAdapter mAdapter;
    /**
     * The adapter's dispatcher reads this at each event rather than keeping a copy, so a new
     * listener applies from the next click; null leaves only the adapter's listener.
     */
    private OnItemClickListener mOnItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A default LinearLayoutManager lays items top to bottom, so the header and the oldest
        // messages come first.
        setLayoutManager(new LinearLayoutManager(context));
        // Passing this lets the adapter call scrollToEnd and read this layout's listener.
        mAdapter = new MessageListAdapter(this);
        setAdapter(mAdapter);
    }

    @Override
    public MessageListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Called as well as the adapter's own listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Shows view above the oldest message (one header; a new one replaces it).
     */
    public void addHeaderView(View view) {
        // The adapter then rebinds position 0, which moves the view out of any earlier parent
        // before adding it.
        mAdapter.setHeaderView(view);
    }

    /**
     * The long-press menu of the message at index in getAdapter().getData(): text messages can be
     * copied; other messages have no menu.
     */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(messageInfo);
        // Only a parsed bean whose msgType is TYPE_TEXT gets a menu; a null bean or null data
        // returns before any popup is built.
        if (bean == null || bean.data == null || !CustomMessageBean.TYPE_TEXT.equals(bean.data.msgType)) {
            return;
        }
        // Read once here, so the clipboard receives the text as it was when the menu opened.
        final String text = bean.data.content;
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(R.string.chat_kit_copy);
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
            ToastUtil.toastLongMessage(getContext().getString(R.string.chat_kit_copied));
            return true;
        });
        menu.show();
    }

    /**
     * Scrolls to the newest message.
     */
    public void scrollToEnd() {
        // getItemCount includes the header, so with three messages the last position is 3; with
        // none it scrolls to the header at 0.
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onSystemMsgButtonClick(View view, int position, SystemMessageInfo messageInfo);
    }
}
