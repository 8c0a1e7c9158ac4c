/*
 * Binds each ConversationInfo to a row: title, last message, formatted time, the first icon URL
 * loaded with Glide, a capped unread badge and a shaded background when pinned. Data and the click
 * listener come through package-private setters. The look fields are package-private and read
 * again at every bind, so a change shows on rows bound afterwards, or on all rows after
 * setDataProvider.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the conversation list (chat_kit_conversation_item): icon with unread count, title,
 * last message and its time. Pinned rows are shaded. ConversationListLayout sets its look and
 * ConversationManagerKit its data.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ViewHolder> {

    /**
     * setDataProvider stores the caller's list itself, so later edits to that list show only after
     * a notify call.
     */
    private List<ConversationInfo> mData = new ArrayList<>();
    /**
     * When null, taps on rows do nothing.
     */
    private ConversationListLayout.OnItemClickListener mOnItemClickListener;
    /**
     * Text sizes in sp; 0 keeps the layout's.
     */
    int mTopTextSize;
    int mBottomTextSize;
    int mDateTextSize;
    /**
     * Passed to setOval at each bind, so true draws every icon as an oval.
     */
    boolean mRoundIcon;
    /**
     * When true the badge stays hidden even with unread messages.
     */
    boolean mUnreadDotDisabled;

    void setDataProvider(List<ConversationInfo> data) {
        mData = data;
        // Rebinds every row, which also applies any changed look fields.
        notifyDataSetChanged();
    }

    void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_kit_conversation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the click listener can pass the conversation that was bound to this row.
        final ConversationInfo info = mData.get(position);
        holder.title.setText(info.getTitle());
        holder.message.setText(info.getLastMessage());
        holder.time.setText(DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime())));
        // A size of 0 or less skips the call and keeps the current size.
        setTextSize(holder.title, mTopTextSize);
        setTextSize(holder.message, mBottomTextSize);
        setTextSize(holder.time, mDateTextSize);
        // Parsed at each bind; an empty value keeps the layout's color.
        if (!TextUtils.isEmpty(ImStyleConfig.font_conversation_title)) {
            holder.title.setTextColor(Color.parseColor(ImStyleConfig.font_conversation_title));
        }

        holder.icon.setOval(mRoundIcon);
        List<Object> urls = info.getIconUrlList();
        // With no URL the pending Glide request is cleared and the drawable removed, so a recycled
        // row does not keep another conversation's icon.
        if (urls == null || urls.isEmpty()) {
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageDrawable(null);
        } else {
            Glide.with(holder.icon).load(urls.get(0)).into(holder.icon);
        }

        // For example 5 shows "5" and 150 shows "99+"; zero, a negative count or a disabled badge
        // hides it.
        if (info.getUnRead() > 0 && !mUnreadDotDisabled) {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        // Unpinned rows are set transparent explicitly so a recycled pinned row loses its shade.
        holder.itemView.setBackgroundColor(info.isTop() ? Color.parseColor("#10000000") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it reflects moves since binding;
                // RecyclerView gives NO_POSITION (-1) for a row that is being removed.
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
            }
        });
    }

    private static void setTextSize(TextView view, int sp) {
        if (sp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundedImageView icon;
        final TextView unread;
        final TextView title;
        final TextView message;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.chat_kit_conversation_icon);
            unread = itemView.findViewById(R.id.chat_kit_conversation_unread);
            title = itemView.findViewById(R.id.chat_kit_conversation_title);
            message = itemView.findViewById(R.id.chat_kit_conversation_message);
            time = itemView.findViewById(R.id.chat_kit_conversation_time);
            // Built once per holder: a red background with 8dp corners, kept across rebinds.
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(ScreenUtil.dp2px(itemView.getContext(), 8));
            unread.setBackground(badge);
        }
    }
}
