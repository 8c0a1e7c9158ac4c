/*
 * Shows a list of strings as tappable labels in a RecyclerView. The adapter keeps the caller's
 * list by reference, and setData swaps it and redraws every row. Each row's text view reports
 * taps, with the bound position, to one optional listener. Its text color comes from
 * ImStyleConfig.font_tips when that is set.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;

import java.util.List;

public class LabelListAdapter extends RecyclerView.Adapter {

    private List<String> stringList;

    public LabelListAdapter(List<String> stringList) {
        this.stringList = stringList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's root layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_layout_message_lable, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTagText.setText(stringList.get(position));
        // The position is captured when the row is bound, so a tap reports the index the row had
        // at its last bind.
        viewHolder.mTagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets taps;
                // with none set, taps do nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list from the constructor or setData must be non-null because its size is read
        // directly.
        return stringList.size();
    }

    public String getItemData(int position) {
        return stringList.get(position);
    }

    public void setData(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTagText;
        RelativeLayout mRlLable;

        public ViewHolder(View view) {
            super(view);
            mTagText = (TextView) view.findViewById(R.id.tv_tag_text);
            mRlLable = (RelativeLayout) view.findViewById(R.id.rl_lable);
            // The color is set only when a holder is created, so later changes to font_tips reach
            // only new holders; a non-empty value must parse, such as "#FFFFFF".
            if (!TextUtils.isEmpty(ImStyleConfig.font_tips))//可根据主题更改样式
            {
                mTagText.setTextColor(Color.parseColor(ImStyleConfig.font_tips));
            }
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
