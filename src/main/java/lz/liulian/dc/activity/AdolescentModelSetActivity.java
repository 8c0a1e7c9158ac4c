/*
 * Runs a youth-mode password screen through one button, next(), whose meaning depends on the state
 * read at start. With no stored password it collects a new 4-digit one and asks for it again; with
 * one stored it checks the entry and clears it. The password is kept in UserPreferenceUtil under
 * KEY_PASSWORD, and an empty value counts as off. isHomeOpen adds a first tips step with no back
 * arrow, and in that case both close() and a successful unlock go on to MainActivity.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.PasswordView;
import lz.liulian.dc.view.TitleBar;

/**
 * 青少年模式密码。未设置密码时：输入两次相同的4位密码后开启青少年模式。已设置时：输入正确密码关闭青少年模式。
 * 登录时青少年模式已开启（isHomeOpen）：先显示提示，可直接进入首页，或输入密码关闭后进入首页。
 */
public class AdolescentModelSetActivity extends BaseActivity {
    private static final String KEY_PASSWORD = "AdolescentModelPassword";
    private static final int PASSWORD_LENGTH = 4;

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lltips)
    LinearLayout lltipsView;
    @BindView(R.id.input)
    LinearLayout inputView;

    /**
     * Taken from the launching intent's "isHomeOpen" extra; false when the extra is absent.
     */
    private boolean isHomeOpen;
    /**
     * The stored password; empty when youth mode is off.
     */
    private String savedPassword;
    /**
     * While setting a password: the first entry, waiting for its confirmation.
     */
    private String firstPassword;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adolescent_model_set;
    }

    @Override
    protected void getBundleData() {
        isHomeOpen = getIntent().getBooleanExtra("isHomeOpen", false);
        // Read once. Changes made here are written to preferences but not back to this field, and
        // each success path finishes the activity.
        savedPassword = UserPreferenceUtil.getString(KEY_PASSWORD, "");
    }

    @Override
    protected void initView() {
        if (isHomeOpen) {
            // Opened after login with youth mode on: tips first, the password only when asked.
            titleBar.setTitleText("青少年模式");
            titleBar.getImgBack().setVisibility(View.INVISIBLE);
            lltipsView.setVisibility(View.VISIBLE);
            inputView.setVisibility(View.GONE);
            tvNext.setText("关闭青少年模式");
        } else {
            titleBar.setTitleText(savedPassword.isEmpty() ? "设置密码" : "输入密码");
            lltipsView.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
            tvNext.setText(savedPassword.isEmpty() ? "下一步" : "确定");
            // The close button is hidden unless the screen was opened after login.
            findViewById(R.id.tvClose).setVisibility(View.GONE);
        }
    }

    public void next() {
        // In the after-login case the first tap only swaps the tips for the input field; the
        // password is checked on the next tap.
        if (inputView.getVisibility() != View.VISIBLE) {
            titleBar.setTitleText("输入密码");
            lltipsView.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
            tvNext.setText("确定");
            return;
        }
        String password = passwordView.getPassword();
        // An entry of any other length is rejected and left in place, so the user can finish
        // typing it.
        if (password.length() != PASSWORD_LENGTH) {
            ToastUtils.showToast("请输入4位数字密码");
            return;
        }
        // Cleared only after a full-length entry, so each step of setting, confirming or unlocking
        // starts empty.
        passwordView.clearPassword();
        if (!savedPassword.isEmpty()) {
            closeModel(password);
        } else if (firstPassword == null) {
            // Worked example: 1234 then 1234 stores 1234, while 1234 then 4321 drops both entries
            // and starts again.
            firstPassword = password;
            titleBar.setTitleText("确认密码");
            tvNext.setText("确定");
        } else if (firstPassword.equals(password)) {
            UserPreferenceUtil.putString(KEY_PASSWORD, password);
            ToastUtils.showToast("青少年模式已开启");
            finish();
        } else {
            // A mismatch starts over from the first entry.
            firstPassword = null;
            titleBar.setTitleText("设置密码");
            tvNext.setText("下一步");
            ToastUtils.showToast("两次输入的密码不一致，请重新设置");
        }
    }

    private void closeModel(String password) {
        // A wrong password leaves youth mode on and the screen open for another try.
        if (!savedPassword.equals(password)) {
            ToastUtils.showToast("密码错误");
            return;
        }
        UserPreferenceUtil.putString(KEY_PASSWORD, "");
        ToastUtils.showToast("青少年模式已关闭");
        if (isHomeOpen) {
            MainActivity.startMainActivity(this);
        }
        finish();
    }

    /**
     * Only shown after login: goes on to the home with youth mode kept on.
     */
    public void close() {
        if (isHomeOpen) {
            MainActivity.startMainActivity(this);
        }
        finish();
    }
}
