package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageSystemHolder;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.SystemMessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The chat list: a header at position 0 (see MessageLayout.addHeaderView), then the messages,
 * oldest first, so the message at position p is getData().get(p - 1). System messages and texts
 * with action tags use MessageSystemHolder, all others MessageCustomHolder.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * notifyDataSourceChanged types; value is unused, a count or an adapter position.
     */
    public static final int DATA_CHANGE_TYPE_REFRESH = 0;
    public static final int DATA_CHANGE_TYPE_LOAD = 1;
    public static final int DATA_CHANGE_TYPE_ADD_BACK = 2;
    public static final int DATA_CHANGE_TYPE_UPDATE = 4;

    /**
     * An action link in a system text: a tag with a linkCode (see MessageSystemHolder).
     */
    private static final Pattern ACTION_TAG = Pattern.compile("<[^<>]*\\slinkCode=");
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CUSTOM = 1;
    private static final int TYPE_SYSTEM = 2;

    private final MessageLayout mLayout;
    private List<MessageInfo> mData = new ArrayList<>();
    private View mHeaderView;
    private MessageLayout.OnItemClickListener mOnItemClickListener;

    /**
     * Given to the holders: passes each event to this adapter's listener and to the layout's.
     */
    private final MessageLayout.OnItemClickListener mDispatcher = new MessageLayout.OnItemClickListener() {
        @Override
        public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
            for (MessageLayout.OnItemClickListener l : listeners()) {
                l.onMessageLongClick(view, position, messageInfo);
            }
        }

        @Override
        public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            for (MessageLayout.OnItemClickListener l : listeners()) {
                l.onUserIconClick(view, position, messageInfo);
            }
        }

        @Override
        public void onSystemMsgButtonClick(View view, int position, SystemMessageInfo messageInfo) {
            for (MessageLayout.OnItemClickListener l : listeners()) {
                l.onSystemMsgButtonClick(view, position, messageInfo);
            }
        }
    };

    MessageListAdapter(MessageLayout layout) {
        mLayout = layout;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The messages shown, oldest first; the open chat's own list while one is bound.
     */
    public List<MessageInfo> getData() {
        return mData;
    }

    public void setData(List<MessageInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * The message at an adapter position, or null for the header and out of range.
     */
    public MessageInfo getItem(int position) {
        if (position < 1 || position > mData.size()) {
            return null;
        }
        return mData.get(position - 1);
    }

    /**
     * Appends a notice that is shown here only, never sent: as the user's own when self is 1,
     * else as sent by fromUser.
     */
    public void addMsgTag(MessageInfo msg, int self, String fromUser) {
        msg.setSelf(self == 1);
        if (fromUser != null) {
            msg.setFromUser(fromUser);
        }
        msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        msg.setMsgTime(System.currentTimeMillis());
        mData.add(msg);
        notifyDataSourceChanged(DATA_CHANGE_TYPE_ADD_BACK, 1);
    }

    /**
     * REFRESH: everything; LOAD: value older messages put in front; ADD_BACK: value messages
     * appended, then the list scrolls to the end; UPDATE: the message at position value changed
     * and its holder already shows it, so it is not bound again (a voice message keeps its
     * playing animation).
     */
    public void notifyDataSourceChanged(int type, int value) {
        switch (type) {
            case DATA_CHANGE_TYPE_LOAD:
                notifyItemRangeInserted(1, value);
                break;
            case DATA_CHANGE_TYPE_ADD_BACK:
                notifyItemRangeInserted(mData.size() + 1 - value, value);
                mLayout.scrollToEnd();
                break;
            case DATA_CHANGE_TYPE_UPDATE:
                notifyItemChanged(value, DATA_CHANGE_TYPE_UPDATE);
                break;
            default:
                notifyDataSetChanged();
                break;
        }
    }

    void setHeaderView(View view) {
        mHeaderView = view;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(getItem(position));
        if (bean != null && bean.data != null && (CustomMessageBean.TYPE_SYSTEM.equals(bean.data.msgType)
                || bean.data.content != null && ACTION_TAG.matcher(bean.data.content).find())) {
            return TYPE_SYSTEM;
        }
        return TYPE_CUSTOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            FrameLayout header = new FrameLayout(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_kit_message_item, parent, false);
        MessageContentHolder holder = viewType == TYPE_SYSTEM ? new MessageSystemHolder(view) : new MessageCustomHolder(view);
        holder.mAdapter = this;
        holder.onItemClickListener = mDispatcher;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageContentHolder) {
            ((MessageContentHolder) holder).layoutViews(getItem(position), position);
            return;
        }
        FrameLayout header = (FrameLayout) holder.itemView;
        if (mHeaderView != null && mHeaderView.getParent() != header) {
            if (mHeaderView.getParent() != null) {
                ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
            }
            header.removeAllViews();
            header.addView(mHeaderView);
        }
    }

    private List<MessageLayout.OnItemClickListener> listeners() {
        List<MessageLayout.OnItemClickListener> list = new ArrayList<>();
        if (mOnItemClickListener != null) {
            list.add(mOnItemClickListener);
        }
        if (mLayout.getOnItemClickListener() != null) {
            list.add(mLayout.getOnItemClickListener());
        }
        return list;
    }
}
