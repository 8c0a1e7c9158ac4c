/*
 * Wires a close button and a confirm button in the constructor. By then BaseDialog has already set
 * the content, so findViewById finds both buttons.
 */
package lz.liulian.dc.view;

import android.content.Context;

import lz.liulian.dc.R;

/**
 * 认证失败: "查看原因" dismisses the dialog and runs the listener; "关闭" only dismisses it.
 */
public class AuthenticationFailedDialog extends BaseDialog {

    private OnConfirmClickListener listener;

    public AuthenticationFailedDialog(Context context) {
        super(context, R.style.custom_dialog);
        findViewById(R.id.close_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // The dialog closes before the listener runs. Without a listener, the button only
            // closes the dialog.
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_authentication_failed;
    }

    public void setConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void confirm();
    }
}
