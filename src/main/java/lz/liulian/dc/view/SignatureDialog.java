package lz.liulian.dc.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import lz.liulian.dc.R;
import lz.liulian.dc.util.ToastUtils;

/**
 * 编辑签名: the fields are read each time the dialog is shown. While a signature is under review no
 * new one is taken; otherwise a non-blank text dismisses the dialog and goes to the listener.
 */
public class SignatureDialog extends BaseDialog {

    public String signature;
    public boolean isSignatureInVerify;
    private final EditText etSignature;
    private MyClickListener listener;

    public SignatureDialog(Context context) {
        super(context, R.style.custom_dialog);
        etSignature = findViewById(R.id.edit_text);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            if (isSignatureInVerify) {
                ToastUtils.showToast("签名审核中，请耐心等待");
                return;
            }
            String content = etSignature.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("签名不能为空");
                return;
            }
            dismiss();
            if (listener != null) {
                listener.confirm(content);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_signature;
    }

    @Override
    protected void onStart() {
        super.onStart();
        etSignature.setText(signature);
        if (signature != null) {
            etSignature.setSelection(etSignature.length());
        }
    }

    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    public interface MyClickListener {
        void confirm(String content);
    }
}
