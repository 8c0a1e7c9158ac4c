/*
 * A confirm dialog whose title and cancel visibility are fixed in the constructor. The message,
 * button texts, gravity and listeners can be set before or after showing, because the click
 * handlers read the listener fields only when tapped.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lz.liulian.dc.R;

/**
 * 确认弹框: a title, an optional message, OK and, when asked for, cancel. Each button dismisses the
 * dialog first and then runs its listener, if one is set.
 */
public class ConfirmDialog extends BaseDialog {

    private final TextView tvMessage;
    private final TextView tvOk;
    private final TextView tvCancel;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public ConfirmDialog(Context context, String title, boolean showCancel) {
        super(context, R.style.custom_dialog);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        tvMessage = findViewById(R.id.message_tv);
        tvOk = findViewById(R.id.ok_tv);
        tvCancel = findViewById(R.id.cancel_tv);
        // Uses GONE, so a hidden cancel button takes no space in the layout.
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvOk.setOnClickListener(v -> {
            // Dismisses before calling the listener, which receives the tapped button view.
            dismiss();
            if (okListener != null) {
                okListener.onClick(v);
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_confirm;
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
        // Also shows the message view, so a message set while the dialog is showing appears at
        // once.
        tvMessage.setVisibility(View.VISIBLE);
    }

    public void setMessageGravity(int gravity) {
        tvMessage.setGravity(gravity);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        okListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
