/*
 * Lets the user edit a signature passed in through the SIGNATURE intent extra and hands the
 * trimmed text back as the activity result. The result is returned when the title bar's right text
 * is tapped. initView reads both extras; when IS_IN_VERIFY is true, the edit field and the right
 * text are disabled and the right text shows a review label. The text-change callback keeps the
 * signature field current and refreshes a character counter.
 */
package lz.liulian.dc.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.view.TitleBar;

public class SignatureActivity extends BaseActivity {

    public static final String SIGNATURE = "signature";
    public static final String IS_IN_VERIFY = "isInVerify";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_text)
    EditText edtSignature;
    @BindView(R.id.input_num_tv)
    TextView tvInputNum;

    private String signature;
    private boolean isSignatureInVerify;

    @Override
    protected void initView() {
        // Holds the initial text until the first edit; it may be null when the extra is absent.
        signature = getIntent().getStringExtra(SIGNATURE);
        isSignatureInVerify = getIntent().getBooleanExtra(IS_IN_VERIFY, false);
        if (isSignatureInVerify) {
            titleBar.getRightTextView().setEnabled(false);
            titleBar.getRightTextView().setText("审核中");
            edtSignature.setEnabled(false);
        }

        if (!TextUtils.isEmpty(signature)) {
            edtSignature.setText(signature);
            // Puts the cursor after the prefilled text so typing continues at the end.
            edtSignature.setSelection(signature.length());
        }

        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                // Sends the trimmed text from the last edit, or the unchanged extra (possibly
                // null) if the field was never edited.
                intent.putExtra(SIGNATURE, signature);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @OnTextChanged(value = R.id.edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming affects only the stored value, not the text in the field.
        signature = s.toString().trim();
        // The counter uses the untrimmed length against a limit of 40; for example " ab " shows 4
        // while the stored signature is "ab".
        tvInputNum.setText(getString(R.string.edt_input_amount, s.length(), 40));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_signature;
    }
}
