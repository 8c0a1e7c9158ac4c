/*
 * Shows a label for the stored login mode and shows the stored user id. Both values are read from
 * UserPreferenceUtil once, when the view is set up.
 */
package lz.liulian.dc.activity;

import android.widget.TextView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 账号类型：当前登录方式与用户ID
 */
public class AccountTypeActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_type;
    }

    @Override
    protected void initView() {
        String type;
        // The login mode SplashActivity and BindMobileActivity store.
        switch (UserPreferenceUtil.getString(Constants.LOGIN_MODE, "")) {
            case "visitor":
                type = "游客账号";
                break;
            case "ticket":
                type = "设备账号";
                break;
            // Any other mode, including the empty value read when nothing is stored, is shown as a
            // phone account.
            default:
                type = "手机号账号";
                break;
        }
        ((TextView) findViewById(R.id.account_type_tv)).setText(type);
        ((TextView) findViewById(R.id.user_id_tv)).setText(UserPreferenceUtil.getString(Constants.USER_ID, ""));
    }
}
