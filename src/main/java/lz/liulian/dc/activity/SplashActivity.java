/*
 * Runs the launch screen: it picks the server base address, optionally lets a tester switch
 * environment, then logs in by device and routes to the next screen by login mode. initData starts
 * the flow. On first run the protocol dialog must be agreed to before login; otherwise the stored
 * environment key is mapped to Constants.BASE_URL and either the environment dialog or login
 * follows. login asks the presenter to log in, and the presenter answers through loginSuccess,
 * which stores the user and opens the next activity. Both dialogs are kept in fields so onDestroy
 * can dismiss them.
 */
package lz.liulian.dc.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.bean.LoginInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.SplashContract;
import lz.liulian.dc.presenter.SplashPresenter;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.LoginUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.EnvironmentChoiceDialog;
import lz.liulian.dc.view.UserProtocalDialog;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * APP启动页
 */
public class SplashActivity extends BaseMVPActivity<SplashPresenter> implements SplashContract.View, CancelAdapt {

    /**
     * Environment key read at startup; an unknown value falls back to the production address
     * below.
     */
    private String currentEnvironment;
    /**
     * Kept in a field so its own create callback can reach the OK button and so onDestroy can
     * dismiss it.
     */
    private EnvironmentChoiceDialog dialog;
    /**
     * Created once and reused if initData runs again; dismissed in onDestroy.
     */
    private UserProtocalDialog userProtocalDialog;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        showUserProtocalDialog();
    }

    private void showUserProtocalDialog() {
        // Production is set first so the first-run path, which skips the environment lookup, still
        // has a base address before login.
        Constants.BASE_URL = "https://prod.example/";
        // The flag defaults to true, so with no stored value the protocol dialog is shown.
        boolean isFirst = ConfigPreferenceUtil.getInstance(getContext()).getBoolean("showProtocalDialog", true);
        if (isFirst) {
            if (userProtocalDialog == null) {
                userProtocalDialog = new UserProtocalDialog(this);
                userProtocalDialog.setMyClickListener(new UserProtocalDialog.MyClickListener() {
                    @Override
                    public void agree() {//同意才进行下一步
                        // Login starts only from this callback, so until the user agrees the
                        // screen stays on the dialog.
                        login();
                    }
                });
            }
            userProtocalDialog.show();
        } else {
            // The SDK is initialised here only on the path where the protocol dialog is not shown.
            MyApplication.getApplication().initSDK();

            // With nothing saved, the production key is used.
            currentEnvironment = getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");

            if (currentEnvironment.equals("ENVIRONMENT_PRODUCT")) {
                Constants.BASE_URL = "https://prod.example/";
            } else if (currentEnvironment.equals("ENVIRONMENT_TEST")) {
                Constants.BASE_URL = "https://staging.example/";
            } else if (currentEnvironment.equals("ENVIRONMENT_LOCAL_TEST")) {
                //本地测试环境，未保存地址时默认为http://192.168.0.108:8088
                String localUrl = getField("KEY_ENVIRONMENT_LOCAL", "");
                if (TextUtils.isEmpty(localUrl)) {
                    Constants.BASE_URL = "http://192.168.0.108:8088/";
                } else {
                    Constants.BASE_URL = localUrl;
                }
            } else {
                // An unrecognised key uses the production address, yet the key itself is saved
                // back unchanged on the next step.
                Constants.BASE_URL = "https://prod.example/";
            }
            // Writes the key back, so a default read above becomes a stored value.
            saveField("KEY_ENVIRONMENT", currentEnvironment);

            //是否显示切换环境弹框，默认值为false
            boolean isShow = getField("switchEnvironmentDialogShow", false);
            // The flag defaults to false, so normal launches go straight to login.
            if (isShow) {
                showEnvironmentDialog();
            } else {
                login();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    private void login() {
        // The presenter reports back through loginSuccess; this activity does nothing further
        // until then.
        presenter.loginByDevice();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void loginSuccess(LoginInfoBean bean) {
        // User info and login mode are saved before routing so the next screen can read them.
        UserInfoUtils.saveUserInfo(bean);
        UserPreferenceUtil.putString("loginMode", bean.getLoginMode());
        Log.e(TAG, "loginSuccess: " + bean.toString());
        // Only these three modes navigate; any other mode leaves the splash screen open.
        switch (bean.getLoginMode()) {
            case "normal":
                //需要绑定手机号
                if (bean.getMobile() == null) {
                    LoginActivity.startLoginActivity(this, bean);
                    finish();
                } else {
                    new LoginUtils(this).loginCheck();
                }
                break;
            //ticket方式登录成功
            case "ticket":
                // A ticket value of 1 continues with the normal login check; any other value opens
                // DoorActivity instead.
                if (bean.getTicket() == 1) {
                    new LoginUtils(this).loginCheck();
                } else {
                    launchActivity(DoorActivity.class);
                    finish();
                }
                break;
            case "visitor":
                launchActivity(VideoActivity.class);
                finish();
                break;
        }
    }

    //切换环境弹框
    private void showEnvironmentDialog() {
        dialog = new EnvironmentChoiceDialog(this, new EnvironmentChoiceDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                ((TextView) dialog.findViewById(R.id.tvOK)).setText("选择好了");
            }

            @Override
            public void onClickCancel() {
                login();
            }

            @Override
            public void onClickOK(String checked) {
                // The IM SDK is shut down and stored user data cleared so nothing from the
                // previous server carries over to the newly chosen one.
                if (V2TIMManager.getInstance() != null) {
                    V2TIMManager.getInstance().unInitSDK();
                }
                clearStorageUserData();

                if (checked.equals("ENVIRONMENT_PRODUCT")) {
                    Constants.BASE_URL = "https://prod.example/";
                    saveField("KEY_ENVIRONMENT", checked);
                } else if (checked.equals("ENVIRONMENT_TEST")) {
                    Constants.BASE_URL = "https://staging.example/";
                    saveField("KEY_ENVIRONMENT", checked);
                } else {
                    // Any value other than the two named keys is taken as a literal server
                    // address. Saving it under KEY_ENVIRONMENT_LOCAL with the key
                    // ENVIRONMENT_LOCAL_TEST lets the next launch rebuild the same address in
                    // showUserProtocalDialog.
                    Constants.BASE_URL = checked;
                    saveField("KEY_ENVIRONMENT_LOCAL", checked);
                    saveField("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
                }
                // Login runs against whichever address was just set.
                login();
            }
        });
        // Outside touches do not close the dialog, so the flow continues only through cancel or
        // OK, and both of them call login.
        new XPopup.Builder(SplashActivity.this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(dialog).show();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed so it does not outlive the destroyed
        // activity.
        if (userProtocalDialog != null) {
            if (userProtocalDialog.isShowing()) {
                userProtocalDialog.dismiss();
            }
        }
        if (dialog != null) {
            if (dialog.isShow()) {
                dialog.dismiss();
            }
        }
    }
}
