/*
 * Screen where the user enters a mobile number and an SMS code, then binds that number through
 * LoginPresenter. A text change in either field re-reads both fields into mobile and verifyCode
 * and enables or disables the code button and the login button. Clicks on those buttons reach the
 * presenter only while the agreement box is ticked. A successful code request starts a 60-second
 * countdown that keeps the code button disabled through isCountDown, and a successful bind hands
 * off to LoginUtils.loginCheck.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bean.LoginInfoBean;
import com.bean.SmsVerfiyCodeBean;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import lz.liulian.dc.AppConfig;
import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.LoginContract;
import lz.liulian.dc.presenter.LoginPresenter;
import lz.liulian.dc.util.LoginUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.webview.WebViewActivity;

public class MobileLoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.mobile_edt)
    EditText edtMobile;
    @BindView(R.id.verify_code_edt)
    EditText edtVerifyCode;
    @BindView(R.id.get_verify_code_tv)
    TextView tvGetVerifyCode;
    @BindView(R.id.agreement_cb)
    CheckBox cbAgreement;
    @BindView(R.id.login_tv)
    TextView tvLogin;
    @BindView(R.id.tvTip1)
    TextView tvTip1;
    @BindView(R.id.tvTip2)
    TextView tvTip2;
    /**
     * Created on the first successful code request and reused for later ones; cancelled and
     * cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    //获取验证码倒计时时间（s）
    private int countDownTime = 60;
    private String mobile;
    private String verifyCode;
    /**
     * True while the countdown runs; enableLoginAndVerifyCodeTv reads it so typing cannot
     * re-enable the code button mid-countdown.
     */
    private boolean isCountDown;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MobileLoginActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MobileLoginActivity");
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
    }

    @Override
    public void setStatuBar() {
        // Status-bar text goes dark and navigation-bar styling is off; keyboardMode gets the value
        // 4 as it stands.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarEnable(false)
                .keyboardMode(4)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean smsVerfiyCodeBean) {
        // Disabled before the countdown starts so a second request cannot go out; only onFinish or
        // a text change after the countdown turns it back on.
        tvGetVerifyCode.setEnabled(false);
        startCountdownTimer();
    }

    @Override
    public void getSmsVerifyCodeFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void bindMobileSuccess() {
        new LoginUtils(this).loginCheck();
    }

    /**
     * The timer's length is taken from countDownTime only when it is first built, so 60 gives
     * 60000 ms with 1000 ms ticks. Calling cancel before start restarts a running timer from its
     * full length instead of stacking a second run.
     */
    private void startCountdownTimer() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countDownTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Decrements before showing the value, so the first tick reads "59s".
                    countDownTime--;
                    tvGetVerifyCode.setText(countDownTime + "s");
                }

                @Override
                public void onFinish() {
                    tvGetVerifyCode.setEnabled(true);
                    tvGetVerifyCode.setText("重新获取");
                    countDownTime = 60;
                    isCountDown = false;
                }
            };
        }
        countDownTimer.cancel();
        countDownTimer.start();
        isCountDown = true;
    }

    @OnClick(R.id.get_verify_code_tv)
    public void getVerifyCode() {
        if (cbAgreement.isChecked()) {
            // Sends the value last captured by enableLoginAndVerifyCodeTv, not one read fresh from
            // the field.
            presenter.getSmsVerifyCode(mobile);
        } else {
            ToastUtils.showToast("请勾选同意后再进行登录注册");
        }
    }

    @OnTextChanged(value = {R.id.mobile_edt, R.id.verify_code_edt}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        enableLoginAndVerifyCodeTv();
    }

    private void enableLoginAndVerifyCodeTv() {
        // Trimming keeps leading or trailing spaces from counting toward the 11-character check.
        mobile = edtMobile.getText().toString().trim();
        verifyCode = edtVerifyCode.getText().toString().trim();
        // Only the trimmed length is checked here, not the characters. When the length is not 11,
        // both the code button and tvLogin are disabled.
        if (mobile.length() == 11) {
            // During a countdown the code button stays disabled even when the number is complete.
            if (!isCountDown) {
                tvGetVerifyCode.setEnabled(true);
            }
            if (!TextUtils.isEmpty(verifyCode)) {
                tvLogin.setEnabled(true);
            } else {
                tvLogin.setEnabled(false);
            }
        } else {
            tvGetVerifyCode.setEnabled(false);
            tvLogin.setEnabled(false);
        }
    }

    @OnClick(R.id.login_tv)
    public void nextStep() {
        if (cbAgreement.isChecked()) {
            // Both arguments come from the last text-change pass, so the login button's enabled
            // state and these values match.
            presenter.bindMobile(mobile, verifyCode);
        } else {
            ToastUtils.showToast("请勾选同意后再进行登录注册");
        }
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }

    @OnClick(R.id.user_protocal_tv)
    public void checkRegisterProtocal() {
        WebViewActivity.starWebActivity(this, "", AppConfig.REGIST_PROTOCOL);
    }

    @OnClick(R.id.privacy_protocal_tv)
    public void checkPrivacyProtocal() {
        WebViewActivity.starWebActivity(this, "", AppConfig.PRIVACY_PROTOCOL);
    }


    public static void startActivity(Context context, LoginInfoBean infoBean) {
        Intent intent = new Intent(context, MobileLoginActivity.class);
        // Stores the bean under the key "bean" for the started screen.
        intent.putExtra("bean", infoBean);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to tvGetVerifyCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
