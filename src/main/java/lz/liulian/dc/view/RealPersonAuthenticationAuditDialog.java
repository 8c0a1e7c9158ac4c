package lz.liulian.dc.view;

import android.content.Context;

import lz.liulian.dc.R;

/**
 * 真人认证审核中: the verification was sent and waits for review. "我知道了" dismisses the dialog and
 * runs the listener when one is set.
 */
public class RealPersonAuthenticationAuditDialog extends BaseDialog {

    private OnConfirmClickListener listener;

    public RealPersonAuthenticationAuditDialog(Context context) {
        super(context, R.style.custom_dialog);
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_real_person_authentication_audit;
    }

    public void setConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void confirm();
    }
}
