package lz.liulian.dc.view;

import android.content.Context;
import android.widget.TextView;

import lz.liulian.dc.R;

/**
 * 真人认证提示: the named feature needs real-person verification first. "去认证" dismisses the dialog
 * and runs the listener; "取消" only dismisses it.
 */
public class RealCertificationDialog extends BaseDialog {

    private OnConfirmClickListener listener;

    /**
     * @param function the feature that asked, for example "发布动态"
     */
    public RealCertificationDialog(Context context, String function) {
        super(context, R.style.custom_dialog);
        ((TextView) findViewById(R.id.content_tv)).setText(function + "需要先完成真人认证");
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_real_certification;
    }

    public void setConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void confirm();
    }
}
