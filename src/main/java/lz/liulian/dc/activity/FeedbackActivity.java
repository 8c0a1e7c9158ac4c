/*
 * Collects feedback text and contact details, keeps a running character count for the feedback
 * box, and sends both with the stored user id through the presenter, closing the screen once the
 * presenter reports success.
 */
package lz.liulian.dc.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.FeedbackContract;
import lz.liulian.dc.presenter.FeedbackPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseMVPActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.feedback_edt)
    EditText edtFeedback;
    @BindView(R.id.imput_amount_tv)
    TextView tvInputNum;
    @BindView(R.id.contact_edt)
    EditText edtContact;

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @OnTextChanged(value = R.id.feedback_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit; the current length and the fixed number 72 are formatted into the
        // edt_input_amount string, so 10 typed characters give the arguments 10 and 72.
        tvInputNum.setText(getString(R.string.edt_input_amount, s.length(), 72));
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @OnClick(R.id.submit_tv)
    public void submit(){
        // Trimming means input made only of spaces counts as empty and is rejected below.
        String feedback = edtFeedback.getText().toString().trim();
        String contact = edtContact.getText().toString().trim();
        if(TextUtils.isEmpty(feedback)){
            ToastUtils.showToast("请输入您的反馈或者建议");
            return;
        }

        // Both fields are required; the first empty one shows its toast and nothing is sent.
        if(TextUtils.isEmpty(contact)){
            ToastUtils.showToast("请输入您的联系方式");
            return;
        }

        // An absent user id is sent as an empty string.
        String userId = UserPreferenceUtil.getString("userId","");
        presenter.submitFeedback(userId,feedback,contact);
    }

    @Override
    public void feedbackSumitSuccess() {
        ToastUtils.showToast("提交成功");
        finish();
    }
}
