/*
 * Lets the user pick self-help or manual real-person authentication. Both buttons go through
 * goReal, which rereads the stored "authenticate" state before acting.
 */
package lz.liulian.dc.activity;

import android.content.Intent;

import butterknife.OnClick;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;

/**
 * 认证方式
 */

public class AuthTypeActivity extends BaseActivity {

    @OnClick(R.id.self_help_iv)
    public void selfHelp() {
        goReal(false);
    }

    @OnClick(R.id.artificial_iv)
    public void artificial() {
        goReal(true);
    }

    /**
     * real is false for self_help_iv and true for artificial_iv, and it reaches
     * RealPictureAuthActivity as the boolean extra "real" only when the state is 0. State 1 shows
     * a toast, state 2 shows the audit dialog, and other values do nothing.
     */
    private void goReal(boolean real) {
        int authenticate = UserPreferenceUtil.getInt("authenticate", 0);
        switch (authenticate) {
            case 0://未认证
                Intent intent = new Intent(this, RealPictureAuthActivity.class);
                intent.putExtra("real", real);
                startActivity(intent);
                break;
            case 1://已认证
                ToastUtils.showToast("已完成真人认证");
                break;
            case 2://审核中
                new RealPersonAuthenticationAuditDialog(this).show();
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activty_auth_type;
    }
}
