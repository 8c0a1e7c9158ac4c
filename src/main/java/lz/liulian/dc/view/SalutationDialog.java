/*
 * Lets the user type a greeting and passes the trimmed, non-empty text to the listener on confirm.
 * The box is prefilled only when the bean is non-null and its id is nonzero.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.bean.AccostBean;

import lz.liulian.dc.R;
import lz.liulian.dc.util.ToastUtils;

/**
 * 编辑招呼语: a saved greeting (id other than 0) starts in the box; the "add" row starts empty. A
 * non-blank text dismisses the dialog and goes to the listener.
 */
public class SalutationDialog extends BaseDialog {

    private MyClickListener listener;

    public SalutationDialog(Context context, AccostBean bean) {
        super(context, R.style.custom_dialog);
        EditText etContent = findViewById(R.id.edit_text);
        if (bean != null && bean.getId() != 0) {
            etContent.setText(bean.getContent());
            // Puts the cursor after the prefilled text.
            etContent.setSelection(etContent.length());
        }
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty: it shows a toast and
            // keeps the dialog open.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("请输入招呼语");
                return;
            }
            // The dialog closes before the listener runs; with no listener the text is dropped.
            dismiss();
            if (listener != null) {
                listener.confirm(content);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_salutation;
    }

    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    public interface MyClickListener {
        void confirm(String name);
    }
}
