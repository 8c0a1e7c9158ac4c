/*
 * Decides where a freshly logged-in user goes and handles logout. loginCheck compares the stored
 * user id with a comma-separated list of accounts pending deletion, kept under "deleteAccouns". A
 * match shows a confirm dialog whose OK button removes the id from that list and continues;
 * otherwise loginSuccess runs at once. loginSuccess opens the main screen, or the teen mode
 * settings screen when a password is stored, then closes both login screens and the owning
 * activity.
 */
package lz.liulian.dc.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.util.ConfigPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lz.liulian.dc.activity.AdolescentModelSetActivity;
import lz.liulian.dc.activity.LoginActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.MobileLoginActivity;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.view.ConfirmDialog;

public class LoginUtils {
    /**
     * Set by loginCheck and read again by the dialog's OK handler, so loginCheck must run before
     * the dialog is shown.
     */
    private String deleteAccounts;
    private ConfirmDialog accountUndeleteDialog;
    private Activity mActivity;

    public LoginUtils(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void loginCheck() {
        deleteAccounts = ConfigPreferenceUtil.getInstance(MyApplication.getApplication()).
                getString("deleteAccouns", "");

        if (!TextUtils.isEmpty(deleteAccounts)) {
            String userId = UserPreferenceUtil.getString("userId", "");
            // For example, "12,34" with userId "34" splits to [12, 34] and matches, while a single
            // entry such as "34" is compared whole; matching is exact, so "3" does not match "34".
            if (deleteAccounts.contains(",")) {
                List<String> accounts = Arrays.asList(deleteAccounts.split(","));
                if (accounts.contains(userId)) {
                    showAccountUndeleteDialog();
                    return;
                }
            } else {
                if (deleteAccounts.equals(userId)) {
                    showAccountUndeleteDialog();
                    return;
                }
            }
        }
        loginSuccess();
    }

    private void showAccountUndeleteDialog() {
        // The dialog is built once per LoginUtils and reused; its listener reads deleteAccounts
        // when clicked, not when it is created.
        if (accountUndeleteDialog == null) {
            accountUndeleteDialog = new ConfirmDialog(mActivity, "您是否要撤回注销账号申请？", true);
            accountUndeleteDialog.setMessage("该账号注销中,请在15日内不要登录此账号。点击\"是\"将登录此账号,并撤回注销申请");
            accountUndeleteDialog.setOkText("是");
            accountUndeleteDialog.setCancelText("否");
            accountUndeleteDialog.setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accountUndeleteDialog.dismiss();
                    // Rebuilds the list without the current id: "12,34" minus "34" gives "12,",
                    // and the substring drops the trailing comma to store "12".
                    if (deleteAccounts.contains(",")) {
                        List<String> accounts = Arrays.asList(deleteAccounts.split(","));
                        ArrayList accList = new ArrayList<>(accounts);
                        accList.remove(UserPreferenceUtil.getString("userId", ""));
                        StringBuilder sb = new StringBuilder();
                        for (Object acc : accList) {
                            sb.append(acc);
                            sb.append(",");
                        }
                        ConfigPreferenceUtil.getInstance(MyApplication.getApplication()).
                                putString("deleteAccouns", sb.substring(0, sb.length() - 1));
                    } else {
                        // The single stored entry was this user, so the whole list is cleared.
                        ConfigPreferenceUtil.getInstance(MyApplication.getApplication()).
                                putString("deleteAccouns", "");
                    }
                    loginSuccess();
                }
            });
        }
        accountUndeleteDialog.show();
    }

    private void loginSuccess() {
        if (UserPreferenceUtil.getString("AdolescentModelPassword", "").isEmpty()) {
            MainActivity.startMainActivity(mActivity);
        } else {
            Intent intent = new Intent(mActivity, AdolescentModelSetActivity.class);
            intent.putExtra("isHomeOpen", true);
            mActivity.startActivity(intent);
        }
        // Both login screens are finished along with mActivity, so back navigation from the new
        // screen does not return to them.
        ActivityUtils.finishActivity(MobileLoginActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
        mActivity.finish();
        LogUtil.debug(mActivity.getClass().getSimpleName(), "loginSuccess: " + TIMManager.getInstance().getLoginUser());
    }

    public void loginOut() {
        // The IM SDK is uninitialised and logged out, with the logout result ignored, before the
        // main screen and this activity are finished.
        TUIKit.unInit();
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
            }
        });
        ActivityUtils.finishActivity(MainActivity.class);
        mActivity.finish();
    }
}
