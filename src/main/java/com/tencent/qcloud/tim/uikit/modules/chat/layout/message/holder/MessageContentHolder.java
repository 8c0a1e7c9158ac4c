package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.view.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One message of the chat list (chat_kit_message_item): time, avatars, read mark and a bubble
 * frame holding the subclass's own layout. Own messages sit on the right, others on the left.
 */
public abstract class MessageContentHolder extends RecyclerView.ViewHolder {

    /**
     * A time line is shown over a message sent this long after the one before it.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    /**
     * The item's root, a RelativeLayout.
     */
    public View rootView;
    public MessageListAdapter mAdapter;
    public MessageLayout.OnItemClickListener onItemClickListener;

    public TextView chatTimeText;
    public RoundImageView leftUserIcon;
    public RoundImageView rightUserIcon;
    /**
     * The badge over the left avatar for official accounts.
     */
    public View rlSystemMsgUserIcon;
    public LinearLayout msgContentLinear;
    public LinearLayout msgStatusLinear;
    public FrameLayout msgContentFrame;
    /**
     * Own messages: read, unread or failed.
     */
    public TextView isReadText;
    /**
     * Received voice messages not played yet.
     */
    public TextView unreadAudioText;

    /**
     * Inflates getVariableLayout into the bubble frame and runs initVariableViews, so subclasses
     * must assign their views there and not in field initializers.
     */
    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        chatTimeText = itemView.findViewById(R.id.chat_kit_message_time);
        leftUserIcon = itemView.findViewById(R.id.chat_kit_left_icon);
        rightUserIcon = itemView.findViewById(R.id.chat_kit_right_icon);
        rlSystemMsgUserIcon = itemView.findViewById(R.id.chat_kit_system_icon);
        msgContentLinear = itemView.findViewById(R.id.chat_kit_content_ll);
        msgStatusLinear = itemView.findViewById(R.id.chat_kit_status_ll);
        msgContentFrame = itemView.findViewById(R.id.chat_kit_content_fl);
        isReadText = itemView.findViewById(R.id.chat_kit_read_tv);
        unreadAudioText = itemView.findViewById(R.id.chat_kit_audio_unread_tv);
        if (!TextUtils.isEmpty(ImStyleConfig.font_message_time)) {
            chatTimeText.setTextColor(Color.parseColor(ImStyleConfig.font_message_time));
        }
        View.inflate(itemView.getContext(), getVariableLayout(), msgContentFrame);
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /**
     * Lays out the common parts for msg at adapter position, then calls layoutVariableViews.
     */
    public void layoutViews(final MessageInfo msg, final int position) {
        MessageInfo previous = mAdapter.getItem(position - 1);
        if (previous == null || msg.getMsgTime() - previous.getMsgTime() > TIME_GAP) {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime())));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }

        boolean self = msg.isSelf();
        RoundImageView icon = self ? rightUserIcon : leftUserIcon;
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        rlSystemMsgUserIcon.setVisibility(View.GONE);
        CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(msg);
        List<Object> urls = new ArrayList<>();
        if (bean != null && bean.data != null && bean.data.fromUser != null && !TextUtils.isEmpty(bean.data.fromUser.photo)) {
            urls.add(bean.data.fromUser.photo);
        }
        icon.setDefaultImageResId(0);
        icon.setIconUrls(urls);
        icon.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, position, msg));

        // The bubble keeps 50dp free on the far side, so long text wraps before the other edge.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
        params.removeRule(RelativeLayout.END_OF);
        params.removeRule(RelativeLayout.START_OF);
        params.addRule(self ? RelativeLayout.START_OF : RelativeLayout.END_OF, icon.getId());
        params.setMarginStart(ScreenUtil.dp2px(rootView.getContext(), self ? 50 : 0));
        params.setMarginEnd(ScreenUtil.dp2px(rootView.getContext(), self ? 0 : 50));
        msgContentLinear.setLayoutParams(params);
        // The read mark sits on the inner side of the bubble.
        msgContentLinear.removeView(msgStatusLinear);
        msgContentLinear.addView(msgStatusLinear, self ? 0 : 1);

        msgStatusLinear.setVisibility(View.VISIBLE);
        unreadAudioText.setVisibility(View.GONE);
        if (self) {
            isReadText.setVisibility(View.VISIBLE);
            if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                isReadText.setText(R.string.chat_kit_send_failed);
            } else {
                isReadText.setText(msg.isPeerRead() ? R.string.chat_kit_read : R.string.chat_kit_unread);
            }
        } else {
            isReadText.setVisibility(View.GONE);
        }

        msgContentFrame.setBackground(null);
        msgContentFrame.setOnLongClickListener(v -> {
            onItemClickListener.onMessageLongClick(v, position, msg);
            return true;
        });

        layoutVariableViews(msg, position);
    }
}
