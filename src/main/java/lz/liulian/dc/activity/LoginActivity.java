/*
 * Shows the login entry screen: three auto-scrolling image strips as a backdrop, an agreement
 * checkbox that gates moving on to mobile-number login, and links to the two protocol pages. On
 * start it initialises the app SDKs, may show a re-login notice, reads install attribution into
 * channelId and shareUid, and on rooted devices blocks the screen with a dialog whose only exit
 * finishes the activity. Static starters launch it either with a LoginInfoBean extra or as a fresh
 * task that clears the back stack, optionally with the notice flag. An account-frozen event, even
 * one posted before this screen subscribed, is shown once in a dialog.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.AccountFrozenBean;
import com.bean.LoginInfoBean;
import com.bean.OpenInstallBean;
import com.bean.SmsVerfiyCodeBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.util.ConfigPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.AppConfig;
import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CycleAdapter;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.LoginContract;
import lz.liulian.dc.presenter.LoginPresenter;
import lz.liulian.dc.util.SystemUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.view.AutoPollRecyclerView;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.webview.WebViewActivity;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 *
 */

public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.LoginView, CustomAdapt {

    /**
     * Intent extra key written only by reloginAndshowTips and read in initView; when true the
     * re-login notice dialog is shown on start.
     */
    private static  final String SHOW_EXIT_LOGIN_TIPS = "showExitLoginTips";
    @BindView(R.id.agreement_cb)
    CheckBox cbAgreement;

    @BindView(R.id.recyclerView1)
    AutoPollRecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    AutoPollRecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    AutoPollRecyclerView recyclerView3;
    @BindView(R.id.cycleView)
    LinearLayout cycleView;

    @BindView(R.id.ivMobile)
    ImageView ivMobile;
    /**
     * One slot shared by the root warning and the re-login notice; each dialog's ok handler sets
     * it back to null so the next show builds a fresh dialog.
     */
    private ConfirmDialog loginDialog;
    private LoginInfoBean loginInfoBean;
    /**
     * Attribution values start at "0" and change only when getOpenInstall's callback receives
     * non-empty data.
     */
    private String channelId = "0";
    private String shareUid = "0";

    @Override
    protected void initView() {
        //初始化sdk
        MyApplication.getApplication().initSDK();
        // The flag defaults to false, so launches through startLoginActivity or relogin skip the
        // notice.
        if(getIntent().getBooleanExtra(SHOW_EXIT_LOGIN_TIPS, false)) {
            showLoginTipsDialog();
        }

        // Offsets the strip container by the amount a 462dp width exceeds the screen width; for
        // example at density 3 that width is 1386px, so on a 1080px-wide screen leftMargin becomes
        // -306, and on a screen wider than 1386px it turns positive.
        int recyclerViewWidth = ConvertUtils.dp2px(462);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cycleView.getLayoutParams();
        int leftMargin = -(recyclerViewWidth-ScreenUtils.getScreenWidth());
        layoutParams.leftMargin = leftMargin;

        ArrayList<Integer> list =new ArrayList<>();
        list.add(R.mipmap.aa1);
        list.add(R.mipmap.aa2);
        list.add(R.mipmap.aa3);
        list.add(R.mipmap.aa4);
        list.add(R.mipmap.aa5);
        list.add(R.mipmap.aa6);
        list.add(R.mipmap.aa7);
        list.add(R.mipmap.aa8);
        ArrayList<Integer> list2 =new ArrayList<>();
        list2.add(R.mipmap.aa9);
        list2.add(R.mipmap.aa10);
        list2.add(R.mipmap.aa11);
        list2.add(R.mipmap.aa12);
        list2.add(R.mipmap.aa13);
        list2.add(R.mipmap.aa14);
        list2.add(R.mipmap.aa15);
        list2.add(R.mipmap.aa16);
        ArrayList<Integer> list3 =new ArrayList<>();
        list3.add(R.mipmap.aa17);
        list3.add(R.mipmap.aa18);
        list3.add(R.mipmap.aa19);
        list3.add(R.mipmap.aa20);
        list3.add(R.mipmap.aa21);
        list3.add(R.mipmap.aa22);
        list3.add(R.mipmap.aa23);
        list3.add(R.mipmap.aa24);


        // The middle strip is built with isReverse true and the outer two with false; every strip
        // gets eight distinct images.
        setAdapter(recyclerView1, list, false);
        setAdapter(recyclerView2, list2, true);
        setAdapter(recyclerView3, list3, false);
    }

    /**
     * Attaches a vertical LinearLayoutManager and a CycleAdapter, fills it with the image resource
     * ids, then starts auto-scrolling; start runs last so the strip already has a layout manager
     * and data when scrolling begins.
     */
    private void setAdapter(AutoPollRecyclerView recyclerView, List<Integer> list ,boolean isReverse) {

        CycleAdapter adapter =new CycleAdapter(isReverse);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        recyclerView.start();
    }

    @Override
    protected void initData() {
        super.initData();
        getOpenInstall();
        // Attribution is requested before the root check, so it still runs on a rooted device even
        // though the dialog then closes the screen.
        if(SystemUtils.hasRootPrivilege()){
            showRootDialog();
        }
    }

    private void showRootDialog() {
        // loginDialog is shared with showLoginTipsDialog. An existing instance is dismissed and
        // replaced, so this dialog always shows with its own text and listener.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        if (loginDialog == null) {
            loginDialog = new ConfirmDialog(this, "您的手机系统使用root版本,请勿使用脚本或者插件如需登录请更换正常的手机进行操作,感谢使用",false);
            loginDialog.setOkText("确定");
            // Ok finishes the activity instead of only dismissing, so a rooted device never gets
            // past this screen.
            loginDialog.setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog = null;
                    finish();
                }
            });
            // Consuming the back key keeps the user from dismissing the warning to reach the login
            // buttons; all other keys pass through.
            loginDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        loginDialog.show();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Null when launched through relogin or reloginAndshowTips, which put no "bean" extra;
        // loginByMobile passes it on unchanged.
        loginInfoBean = (LoginInfoBean) getIntent().getSerializableExtra("bean");
    }

    public static void startLoginActivity(Context context, LoginInfoBean loginInfoBean) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("bean", loginInfoBean);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TASK takes effect only together with NEW_TASK, and NEW_TASK also lets a non-activity
     * context start this screen; together they leave this activity as the only one in its task.
     */
    public static void relogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        //清空栈内的activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void reloginAndshowTips(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        //清空栈内的activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SHOW_EXIT_LOGIN_TIPS, true);
        context.startActivity(intent);
    }

    private void showLoginTipsDialog() {
        // If a dialog is already held it is shown again as it is rather than rebuilt with this
        // text.
        if (loginDialog == null) {
            loginDialog = new ConfirmDialog(this, "由于网络波动，请重新登陆", false);
            loginDialog.setOkText("确定");
            loginDialog.setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                    loginDialog = null;
                }
            });
        }
        loginDialog.show();
    }

    private void showAgreementUnCheckToast() {
        ToastUtils.showToast("请勾选同意后再进行登录注册");
    }

    @OnClick(R.id.mobile_login)
    public void loginByMobile() {
        // Mobile login proceeds only while the agreement box is checked; otherwise a toast asks
        // the user to check it first.
        if (cbAgreement.isChecked()) {
            MobileLoginActivity.startActivity(this, loginInfoBean);
        } else {
            showAgreementUnCheckToast();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts this activity into EventBus registration, which onReceiveAccountFrozenEvent needs
        // in order to be called.
        return true;
    }

    @OnClick(R.id.user_protocal_tv)
    public void checkRegisterProtocal() {
        // Both protocol links open in WebViewActivity with an empty title and a URL constant from
        // AppConfig.
        WebViewActivity.starWebActivity(this, "", AppConfig.REGIST_PROTOCOL);
    }
    @OnClick(R.id.privacy_protocal_tv)
    public void checkPrivacyProtocal() {
        WebViewActivity.starWebActivity(this,"", AppConfig.PRIVACY_PROTOCOL);
    }

    @Override
    public void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean smsVerfiyCodeBean) {
    }

    @Override
    public void getSmsVerifyCodeFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void bindMobileSuccess() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator still showing when the screen returns to the foreground;
        // the page timing started here is closed by onPageEnd in onPause.
        hideLoading();
        MobclickAgent.onPageStart("LoginActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
    }


    @Override
    public float getSizeInDp() {
        // With AndroidAutoSize, returning 0 means the globally configured design size is used, and
        // isBaseOnWidth false makes this screen adapt by height.
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any one-key login auth screen, drops its listeners and releases the share SDK's
        // hold on this activity.
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
        UMShareAPI.get(this).release();
    }

    /**
     * Sticky delivery hands over an event posted before this activity subscribed; removing it
     * afterwards keeps it from being shown again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveAccountFrozenEvent(AccountFrozenBean bean) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "通知", false);
        confirmDialog.setMessage(bean.getMessage());
        confirmDialog.setMessageGravity(Gravity.LEFT);
        confirmDialog.show();
        EventBus.getDefault().removeStickyEvent(bean);
    }

    private void getOpenInstall() {
        // The Walle channel is read only when no "market" value is stored in the config
        // preferences.
        if(TextUtils.isEmpty(ConfigPreferenceUtil.getInstance(getContext()).getString("market", ""))){
            WalleChannelReader.getChannel(MyApplication.getApplication());
        }
        Gson gson = new Gson();
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                try {
                    //获取渠道数据
                    String channelCode = appData.getChannel();
                    // Channel precedence: the install's own channel is taken first, then a
                    // non-empty channelId from the custom data overrides it; for example channel
                    // "a" with custom channelId "b" leaves channelId as "b".
                    if (!TextUtils.isEmpty(channelCode)){
                        Log.d(TAG, "channelId: "+channelId);
                        channelId = appData.getChannel();
                    }
                    //获取自定义数据
                    String data = appData.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // Custom data is parsed as JSON into OpenInstallBean; only non-empty
                        // fields overwrite, so missing ones keep their earlier values.
                        OpenInstallBean bean = gson.fromJson(data, OpenInstallBean.class);
                        if(bean != null){
                            if (!TextUtils.isEmpty(bean.getChannelId())){
                                channelId = bean.getChannelId();
                            }
                            if (!TextUtils.isEmpty(bean.getuId())){
                                shareUid = bean.getuId();
                            }
                            Log.d(TAG, "channelId: "+channelId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results to the share SDK so its login and share callbacks receive the outcome
        // of screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }
}
