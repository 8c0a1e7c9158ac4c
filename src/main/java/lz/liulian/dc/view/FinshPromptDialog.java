package lz.liulian.dc.view;

import android.content.Context;
import android.widget.TextView;

import lz.liulian.dc.R;

/**
 * 离开提示弹框: a question with cancel and confirm. Either button dismisses the dialog, then tells
 * the listener which one was pressed.
 */
public class FinshPromptDialog extends BaseDialog {

    private OnConfirmClickListener listener;

    /**
     * The default prompt, asked when leaving a recording that has not been kept.
     */
    public FinshPromptDialog(Context context) {
        this(context, "退出后录制的声音将不会保存，确定退出吗？", "取消", "确定");
    }

    public FinshPromptDialog(Context context, String content, String cancelText, String confirmText) {
        super(context, R.style.custom_dialog);
        ((TextView) findViewById(R.id.content_tv)).setText(content);
        TextView tvCancel = findViewById(R.id.cancel_tv);
        TextView tvConfirm = findViewById(R.id.confirm_tv);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_finsh_prompt;
    }

    public void setConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void confirm();

        void cancel();
    }
}
