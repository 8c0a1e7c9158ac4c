/*
 * Shows call-record rows: avatar, nickname, a mode label joined to the formatted duration, the
 * creation time, and an online or offline indicator. convert builds the mode label from the call
 * type and two flags. It then appends the video_chat_duration string resource, filled with
 * TimeUtils.secondsToHMS output for the call's duration in seconds.
 */
package lz.liulian.dc.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.CallRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

/**
 * 描述：通话记录
 */

public class CallRecordAdapter extends BaseQuickAdapter<CallRecordBean, BaseViewHolder> {

    public CallRecordAdapter() {
        super(R.layout.rv_call_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordBean item) {
        ImageView imageView = helper.getView(R.id.head_img);
        GlideUtils.loadAvatar(item.getPhoto(), imageView);
        helper.setText(R.id.tv_nickname, item.getNickname());
        String callTypeText;
        // Only "video" is matched exactly. Every other call type, including unknown values, gets
        // the voice labels.
        switch (item.getCallType()) {
            case "video":
                if (item.getFreeCall() == 1) {
                    callTypeText = "视频体验模式 ";
                } else {
                    callTypeText = "视频正常模式 ";
                }
                // matchCall == 1 overrides the free-or-normal choice made just above. An item with
                // freeCall 1 and matchCall 1 shows the match-mode label.
                if (item.getMatchCall() == 1) {
                    callTypeText = "视频匹配模式 ";
                }
                break;
            default:
                if (item.getFreeCall() == 1) {
                    callTypeText = "语音体验模式 ";
                } else {
                    callTypeText = "语音正常模式 ";
                }
                if (item.getMatchCall() == 1) {
                    callTypeText = "语音匹配模式 ";
                }
                break;
        }
        // Each mode label ends with a space, which separates it from the duration text that
        // follows.
        helper.setText(R.id.duration_tv, callTypeText + getContext().getString(R.string.video_chat_duration, TimeUtils.secondsToHMS(item.getDurationTime())));
        helper.setText(R.id.tv_time, TimeUtils.timestampToStr(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        TextView tvStatus = helper.getView(R.id.tv_status);
        // A status of 0 means offline; any other value shows the online dot and text.
        if (item.getStatus() == 0) {
            Drawable drawable2 = getContext().getResources().getDrawable(R.drawable.circle_offline);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size. Without them the dot would have zero size.
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                    drawable2.getMinimumHeight());
            tvStatus.setCompoundDrawables(drawable2, null, null, null);
            tvStatus.setText("离线");
        } else {
            Drawable drawable2 = getContext().getResources().getDrawable(R.drawable.circle_online);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                    drawable2.getMinimumHeight());
            tvStatus.setCompoundDrawables(drawable2, null, null, null);
            tvStatus.setText("在线");
        }
    }
}
