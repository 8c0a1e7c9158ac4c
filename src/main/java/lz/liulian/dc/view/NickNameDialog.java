/*
 * Edits the nickname. onStart copies nickName into the field and chooses the tip line, and confirm
 * checks the trimmed text before dismissing and handing it to the listener. Changing the public
 * fields while the dialog is open has no effect until the next show.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.ToastUtils;

/**
 * 编辑昵称: the fields are read each time the dialog is shown. While a nickname is under review no
 * new one is taken; otherwise a non-blank name dismisses the dialog and goes to the listener.
 */
public class NickNameDialog extends BaseDialog {

    public String nickName;
    public boolean isInVerify;
    public String nicknameUpdateTime;
    private final EditText etNickname;
    private final TextView tvTips;
    private MyClickListener listener;

    public NickNameDialog(Context context) {
        super(context, R.style.custom_dialog);
        etNickname = findViewById(R.id.edit_text);
        tvTips = findViewById(R.id.tips_tv);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // The review check comes before the text is read, so while isInVerify is true even a
            // valid name only shows the toast.
            if (isInVerify) {
                ToastUtils.showToast("昵称审核中，请耐心等待");
                return;
            }
            // Trimmed, so a name made only of spaces counts as empty and surrounding spaces never
            // reach the listener.
            String content = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("昵称不能为空");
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
        return R.layout.dialog_nick_name;
    }

    @Override
    protected void onStart() {
        super.onStart();
        etNickname.setText(nickName);
        // Puts the cursor after the prefilled name; skipped for null, where the field is left
        // empty.
        if (nickName != null) {
            etNickname.setSelection(etNickname.length());
        }
        // Tip priority: review state first, then the last change time, else blank, so a tip from
        // an earlier show does not linger.
        if (isInVerify) {
            tvTips.setText("昵称审核中，审核通过前不能修改");
        } else if (!TextUtils.isEmpty(nicknameUpdateTime)) {
            tvTips.setText("上次修改时间：" + nicknameUpdateTime);
        } else {
            tvTips.setText("");
        }
    }

    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    public interface MyClickListener {
        void confirm(String content);
    }
}
