/*
 * Binds a call-income row: the avatar, a description built from call type, mode flags and
 * duration, the amount with a plus sign, and the creation time. formatDuration turns a count of
 * seconds into minutes:seconds for the description.
 */
package lz.liulian.dc.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bean.VideoCallIncometBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

/**
 * 功能：视频通话收入表
 */
public class VideoCallIncomeAdapter extends BaseQuickAdapter<VideoCallIncometBean, BaseViewHolder> {

    public VideoCallIncomeAdapter() {
        super(R.layout.rv_item_account_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCallIncometBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        String nickname = item.getNickname();
        if (!TextUtils.isEmpty(nickname) && nickname.length() > 5) {
            nickname = nickname.substring(0, 5);
        }

        String callType = item.getCallType();
        // Any callType other than "video" takes the default branch and is described as a voice
        // call.
        switch (callType) {
            default:
                String audio = "与Ta ";
                if (item.getFreeCall() == 1) {
                    audio += "体验模式 语音通话 ";
                } else {
                    audio += "正常模式 语音通话 ";
                }
                // Match mode replaces the whole prefix, so it wins over the free or normal choice.
                if (item.getMatchCall() == 1) {
                    audio = "与Ta 匹配模式 语音通话 ";
                }
                helper.setText(R.id.desc_tv, audio + formatDuration(item.getDurationTime()));
                break;
            case "video":
                String video = "与Ta ";
                if (item.getFreeCall() == 1) {
                    video += "体验模式 视频通话 ";
                } else {
                    video += "正常模式 视频通话 ";
                }

                if (item.getMatchCall() == 1) {
                    video = "与Ta 匹配模式 视频通话 ";
                }
                helper.setText(R.id.desc_tv, video + formatDuration(item.getDurationTime()));
                break;
        }

        // The amount always gets a leading "+".
        helper.setText(R.id.sum_tv, "+" + item.getAmount());
        // The creation time is formatted down to the second.
        helper.setText(R.id.create_time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
    }

    //时间格式化
    private String formatDuration(int callDuration) {
        //通话时长（分:秒）
        String strMinute;
        String strSeconds;

        // 125 seconds gives minute 2 and seconds 5, returned as "02:05". Minutes are not capped,
        // so 3725 gives "62:05".
        int minute = callDuration / 60;
        strMinute = String.format("%02d", minute);//将整数转换成两位数，不足两位补0
        int seconds = callDuration % 60;
        strSeconds = String.format("%02d", seconds);

        return strMinute + ":" + strSeconds;
    }
}
