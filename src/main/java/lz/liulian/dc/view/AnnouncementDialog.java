/*
 * Non-cancelable notice dialog that shows a title and content from a SystemNoticeBean. Its close
 * button stays disabled while a one-second countdown over the notice's popup time runs, and
 * becomes usable once the countdown ends.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.SystemNoticeBean;

import lz.liulian.dc.R;

public class AnnouncementDialog extends BaseDialog {

    @BindView(R.id.content_tv)
    TextView tvContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.agree_tv)
    TextView tvAgree;
    
    private  CountDownTimer timer;

    public AnnouncementDialog(Context context, SystemNoticeBean noticeBean) {
        super(context);
        // The bound views are used right after super returns, so they must already be bound by
        // then.
        setCancelable(false);
        tvTitle.setText(noticeBean.getTitle());
        // CRLF line endings are turned into plain newlines before display.
        String replace = noticeBean.getContent().replace("\r\n", "\n");
        tvContent.setText(replace);
        tvAgree.setEnabled(false);
        timer = new CountDownTimer(noticeBean.getPopupTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int time = (int) (millisUntilFinished / 1000);
                    // Adds one so that the label counts down from the full time. With a popupTime
                    // of 5, the first tick sees slightly under 5000 ms, which gives 4 and is shown
                    // as 5s.
                    tvAgree.setText((time+1) + "s后关闭");
                }

                @Override
                public void onFinish() {
                    tvAgree.setEnabled(true);
                    tvAgree.setText("关闭");
                    timer.cancel();
                }
            };
        timer.start();

    }

    @Override
    public int initContentView() {
        return R.layout.dialog_announcement;
    }

    @OnClick(R.id.agree_tv)
    public void agree() {
        dismiss();
    }

}
