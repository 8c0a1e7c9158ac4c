/*
 * Lets the user bind a mobile number with an SMS code, or shows the number that is already bound.
 * initData loads the user info, and showUserInfo shows either the bound number or the input form.
 * Text changes in either field update mobile and verifyCode and enable or disable the two buttons.
 * The get-code click leads to getVerifyCodeSuccess, which starts a 60-second countdown. The bind
 * click leads to bindMobileSuccess: a visitor is logged in again, and anyone else returns the
 * number to the caller through the MOBILE extra.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bean.SmsVerfiyCodeBean;
import com.bean.UserInfoBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.BindMobileContract;
import lz.liulian.dc.presenter.BindMobilePresenter;
import lz.liulian.dc.util.LoginUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

public class BindMobileActivity extends BaseMVPActivity<BindMobilePresenter> implements BindMobileContract.View {
	@BindView(R.id.mobile_edt) EditText edtMobile;
	@BindView(R.id.verify_code_edt) EditText edtVerifyCode;
	@BindView(R.id.get_verify_code_tv) TextView tvGetVerifyCode;
	@BindView(R.id.bind_tv) TextView tvBind;
	@BindView(R.id.empty_layout) LinearLayout emptyLayout;
	@BindView(R.id.data_layout) LinearLayout dataLayout;
	@BindView(R.id.phone_tv) TextView tvPhone;
	private CountDownTimer countDownTimer;
	/**
	 * Seconds shown on the get-code button; onTick decrements it and onFinish resets it to 60.
	 */
	private int countDownTime = 60;
	private String mobile, verifyCode;
	/**
	 * True while the countdown runs, so the text watcher does not re-enable the get-code button
	 * early.
	 */
	private boolean isCountDown;
	public static final String MOBILE = "mobile";

	@Override
	public void setStatuBar() {
		ImmersionBar.with(this)
				.statusBarDarkFont(true)// 状态栏字体是深色，不写默认为亮色
				.navigationBarEnable(false)//是否可以修改导航栏颜色，默认为true
				.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)//单独指定软键盘模式
				.init();
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
		super.initData();
		String userId = UserPreferenceUtil.getString("userId", "");
		// The stored userId is passed as both presenter arguments.
		presenter.getUserIfo(userId, userId);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_bind_mobile;
	}

	@Override
	protected BindMobilePresenter createPresenter() {
		return new BindMobilePresenter();
	}

	@Override
	public void getVerifyCodeSuccess(SmsVerfiyCodeBean smsVerfiyCodeBean) {
		// The button is disabled only after the code has been sent, so a failed request leaves it
		// usable.
		tvGetVerifyCode.setEnabled(false);
		startCountdownTimer();
	}

	private void startCountdownTimer() {
		if (countDownTimer == null) {
			// The timer is built once, with its length read from countDownTime at that moment: 60
			// × 1000 = 60000 ms, ticking every 1000 ms. Each tick decrements before it writes the
			// label, so the label counts down from 59s.
			countDownTimer = new CountDownTimer(countDownTime * 1000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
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
		// cancel before start restarts the one shared timer instead of running two countdowns.
		countDownTimer.cancel();
		countDownTimer.start();
		isCountDown = true;
	}

	@Override
	public void bindMobileSuccess() {
		// A visitor closes VideoActivity and goes through the login check again, instead of
		// returning a result.
		if (UserInfoUtils.isVisitor()) {
			ActivityUtils.finishActivity(VideoActivity.class);
			new LoginUtils(BindMobileActivity.this).loginCheck();
		} else {
			Intent intent = new Intent();
			intent.putExtra(MOBILE, mobile);
			// The caller receives the newly bound number under the MOBILE key.
			setResult(RESULT_OK, intent);
			finish();
		}
		// Both branches record the normal login mode and show the success toast.
		UserPreferenceUtil.putString("loginMode", "normal");
		ToastUtils.showToast("绑定成功！");
	}

	@Override
	public void showUserInfo(UserInfoBean userInfoBean) {
		// A non-null mobile counts as already bound; only the number is shown.
		if (userInfoBean.getMobile() != null) {
			dataLayout.setVisibility(View.VISIBLE);
			tvPhone.setText(userInfoBean.getMobile());
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			if (UserInfoUtils.isVisitor()) {
				ToastUtils.showToast("进行互动操作需先绑定账号");
			}
			// The visitor check and the ticket check are separate, so both toasts can appear.
			if (UserInfoUtils.isTicket()) {
				ToastUtils.showToast("根据工信部要求需先绑定手机才可进行充值操作");
			}
		}
	}

	@OnClick(R.id.bind_tv)
	public void bindMobile() {
		// Sends the trimmed values last captured by the text watcher, not a fresh read of the
		// fields.
		presenter.bindMobile(mobile, verifyCode);
	}

	@OnClick(R.id.get_verify_code_tv)
	public void getVerifyCode() {
		presenter.getVerifyCode(mobile);
	}

	@OnTextChanged(value = {R.id.mobile_edt, R.id.verify_code_edt}, callback = OnTextChanged.Callback.TEXT_CHANGED)
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		enableLoginAndVerifyCodeTv();
	}

	/**
	 * mobile and verifyCode are only refreshed here, on text changes. The click handlers send
	 * these trimmed values. The get-code button needs exactly 11 characters, and tvBind is
	 * disabled whenever that does not hold.
	 */
	private void enableLoginAndVerifyCodeTv() {
		mobile = edtMobile.getText().toString().trim();
		verifyCode = edtVerifyCode.getText().toString().trim();
		if (mobile.length() == 11) {
			// During a countdown the get-code button stays disabled even with a valid number.
			if (!isCountDown) {
				tvGetVerifyCode.setEnabled(true);
			}
			if (!TextUtils.isEmpty(verifyCode)) {
				tvBind.setEnabled(true);
			} else {
				tvBind.setEnabled(false);
			}
		} else {
			tvGetVerifyCode.setEnabled(false);
			tvBind.setEnabled(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks from writing to the button after the activity is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
}
