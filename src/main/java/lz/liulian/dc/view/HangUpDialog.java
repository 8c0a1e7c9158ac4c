/*
 * Shows a five-second countdown in tvTips and, when it ends, calls the listener's close and
 * cancels the dialog. The timer starts in initView, so setMyClickListener must run before the
 * countdown ends for the dialog to close.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import lz.liulian.dc.R;

public class HangUpDialog extends BaseDialog {
    @BindView(R.id.tvTips)
    TextView tvTips;
    private CountDownTimer timer;
    private HangUpClickListener myClickListener;

    public HangUpDialog(Context context) {
        super(context, R.style.custom_dialog);
        setCancelable(false);
    }

    @Override
    public void initView() {
        super.initView();
        timer = new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds one so the label rounds up: 4,200 ms left gives 4 + 1 = 5 seconds.
                int second=(int) (millisUntilFinished / 1000)+1;
                tvTips.setText(second+"秒");
            }

            @Override
            public void onFinish() {
                timer.cancel();
                // With no listener set, this non-cancelable dialog stays open after the countdown.
                if (myClickListener != null) {
                    myClickListener.close();
                    cancel();
                }
            }
        }.start();
    }

    public void setMyClickListener(HangUpClickListener myClickListener){
        this.myClickListener = myClickListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_hang_up;
    }

    public interface HangUpClickListener {
        void close();
    }
}
