/*
 * Asks the user to confirm, then has the presenter file the account deletion request. When that
 * succeeds, the user id is added to the config preferences, the user is signed out and the login
 * screen opens. The OK button closes the dialog before the request starts.
 */
package lz.liulian.dc.activity;

import android.text.TextUtils;
import android.view.View;

import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.AccountDeleteContract;
import lz.liulian.dc.presenter.AccountDeletePresenter;
import lz.liulian.dc.util.LoginUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ConfirmDialog;

/**
 * 注销账号：提交注销申请后退出登录。该账号记入待注销列表，再次登录时由 LoginUtils 询问是否撤回申请。
 */
public class AccountDeleteActivity extends BaseMVPActivity<AccountDeletePresenter> implements AccountDeleteContract.View {
    private ConfirmDialog confirmDialog;

    @Override
    protected AccountDeletePresenter createPresenter() {
        return new AccountDeletePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_delete;
    }

    @Override
    protected void initView() {
        findViewById(R.id.delete_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick2(View v) {
        if (v.getId() == R.id.delete_tv) {
            // Built on the first tap only; later taps show the same dialog, so its listener is
            // attached once.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this, "确定注销当前账号？", true);
                confirmDialog.setMessage("注销后15日内不要登录此账号，期间登录可撤回注销申请");
                confirmDialog.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                        presenter.setAccountDelete();
                    }
                });
            }
            confirmDialog.show();
        }
    }

    @Override
    public void accountDeleteSuccess() {
        // Appended to the comma-separated list LoginUtils.loginCheck reads ("12,34").
        ConfigPreferenceUtil config = ConfigPreferenceUtil.getInstance(this);
        // Worked example: an empty list and user 56 store "56", and a list "12,34" becomes
        // "12,34,56". A second request for the same user appends its id again.
        String accounts = config.getString("deleteAccouns", "");
        String userId = UserPreferenceUtil.getString("userId", "");
        config.putString("deleteAccouns", TextUtils.isEmpty(accounts) ? userId : accounts + "," + userId);
        ToastUtils.showToast("注销申请已提交");
        // The user id is read and stored before loginOut runs, and relogin comes after the
        // sign-out.
        new LoginUtils(this).loginOut();
        LoginActivity.relogin(this);
    }
}
