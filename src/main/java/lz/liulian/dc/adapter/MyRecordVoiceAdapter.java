/*
 * Lists the user's own voice recordings with creation time, duration and review status. Status 0
 * and 2 share one highlight color, and status 1 uses a muted one. The context passed to the
 * constructor supplies the duration format.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.bean.VoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.TimeUtils;

public class MyRecordVoiceAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {
    private Context mContext;

    public MyRecordVoiceAdapter(Context context) {
        super(R.layout.rv_item_my_record_voice);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        // A null or empty createTime clears the time shown in the row.
        // A non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getCreateTime()))
            helper.setText(R.id.create_time_tv, TimeUtils.timestampToStr(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm"));
        else
            helper.setText(R.id.create_time_tv, "");
        // Uses the context stored in the constructor rather than the base adapter's context.
        helper.setText(R.id.duration_tv, mContext.getString(R.string.str_record_seconds, item.getDuration()));
        TextView statusTv = helper.getView(R.id.auth_status_tv);
        // 0 means under review, 1 published and 2 review failed. Any other value leaves the status
        // text and color untouched, so a recycled row keeps whatever it showed before.
        switch (item.getStatus()) {
            case 0:
                statusTv.setText("审核中");
                statusTv.setTextColor(Color.parseColor("#F54F63"));
                break;
            case 1:
                statusTv.setText("已发布");
                statusTv.setTextColor(Color.parseColor("#A3A6AC"));
                break;
            case 2:
                statusTv.setText("审核失败");
                statusTv.setTextColor(Color.parseColor("#F54F63"));
                break;
        }
    }
}
