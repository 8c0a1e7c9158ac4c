/*
 * A one-button prompt whose button is wired in the constructor, after BaseDialog has set the
 * content. The listener can be set afterwards, because it is read only when the button is tapped.
 */
package lz.liulian.dc.view;

import android.content.Context;

import lz.liulian.dc.R;

/**
 * 认证提示: beauty verification needs real-person verification first. "我知道了" dismisses the dialog
 * and runs the listener.
 */
public class CertificationPromptDialog extends BaseDialog {

    private OnConfirmClickListener listener;

    public CertificationPromptDialog(Context context) {
        super(context, R.style.custom_dialog);
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // Dismisses first, so anything the listener opens appears with the dialog already
            // gone.
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_certification_prompt;
    }

    public void setConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void confirm();
    }
}
