/*
 * A notice whose single button closes it and then calls the listener's agree, if one was set.
 */
package lz.liulian.dc.view;

import android.content.Context;

import lz.liulian.dc.R;

/**
 * 举报成功: "我知道了" dismisses the dialog and runs the listener.
 */
public class ReportTipsDialog extends BaseDialog {

    private MyClickListener listener;

    public ReportTipsDialog(Context context) {
        super(context, R.style.custom_dialog);
        // Without a listener the tap only dismisses; the field is read when tapped, so setting it
        // after construction still takes effect.
        findViewById(R.id.agree_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.agree();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_report_tips;
    }

    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    public interface MyClickListener {
        void agree();
    }
}
