/*
 * Plays a looping bundled video behind a price and a join button that opens a payment dialog for a
 * single charge package. initData requests the package list with argument 4 from the presenter,
 * and the first package returned becomes the selection. The dialog then starts either an Alipay
 * order or, when the WeChat app is installed, a pay-way check that leads to an H5 payment page.
 * For the H5 path, the order number is saved and the result is queried once when the activity
 * resumes. A successful payment, whether reported by event or by the H5 result, triggers a login
 * check.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bean.ChargeItemBean;
import com.bean.TagBean;
import com.bean.WeChatH5Bean;
import com.bean.WeChatH5PayResultBean;
import com.bean.WeChatPayResultBean;
import com.blankj.utilcode.util.AppUtils;
import com.event.PaySuccessEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ChargeContract;
import lz.liulian.dc.presenter.ChargePresenter;
import lz.liulian.dc.util.LoginUtils;
import lz.liulian.dc.util.PayUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.PayDialog;
import lz.liulian.dc.webview.WebViewH5PayActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推广门槛
 */
public class DoorActivity extends BaseMVPActivity<ChargePresenter> implements ChargeContract.View {

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llJoin)
    LinearLayout llJoin;
    @BindView(R.id.videoView)
    VideoView videoView;
    private PayUtils payUtils;
    private PayDialog payDialog;
    private ChargeItemBean selectChargeItem;

    /**
     * The flag is raised in showWeChatH5Data and cleared in onResume after one result query.
     * Returning from the H5 page therefore polls the order once, and later resumes do not.
     */
    private boolean shouldCheckIfPaySuccess = false;
    private String mOrderId;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isUnRegisterEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DoorActivity");
        // Both the flag and a non-empty order id are required, so a resume that doesn't follow
        // showWeChatH5Data queries nothing.
        if (shouldCheckIfPaySuccess && !TextUtils.isEmpty(mOrderId)) {
            presenter.getWeChatH5PayResult(mOrderId);
            shouldCheckIfPaySuccess = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DoorActivity");
    }

    /**
     * 关闭释放视频流
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    /**
     * Any PaySuccessEvent posted while this activity is registered runs the same login check as an
     * H5 result of status 1.
     */
    @Subscribe
    public void paySuccessCallBack(PaySuccessEvent event) {
        LoginUtils loginUtils = new LoginUtils(this);
        loginUtils.loginCheck();
    }

    @Override
    protected void initView() {
        //设置宽高
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pinning the view to all four parent edges with MATCH_PARENT makes the video fill the
        // enclosing RelativeLayout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(params);
        //加载路径
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.txxdsp;
        Uri rawUri = Uri.parse(uri);
        videoView.setVideoURI(rawUri);
        //循环播放
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set here because the MediaPlayer is only available once the video is
                // prepared; start may run before that, and playback begins when preparation
                // finishes.
                mp.setLooping(true);
            }
        });
        videoView.start();
        llJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
    }

    private void showPayDialog() {
        // The dialog and its listener are built on the first tap and reused afterwards, so later
        // taps only show it again.
        if (payDialog == null) {
            payDialog = new PayDialog(this);
            payDialog.setView();
            payDialog.setOnPayBtnClickListener(new PayDialog.OnPayBtnClickListener() {
                @Override
                public void pay(int payType) {
                    // Until a package has loaded, for example after an empty list or before the
                    // request returns, a pay tap does nothing.
                    if (null != selectChargeItem) {
                        // payType 1 requests an Alipay order for the selected package id. Any
                        // other value takes the WeChat route, which first checks the pay way and
                        // continues in getCheckPayWay.
                        if (payType == 1) {
                            presenter.getAliPayInfo(selectChargeItem.getId());
                        } else {
                            if (AppUtils.isAppInstalled("com.tencent.mm")) {
                                presenter.checkPayWay();
                            } else {
                                ToastUtils.showToast("微信未安装");
                            }
                        }
                    }
                }
            });
        }
        payDialog.show();
    }

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_door;
    }

    @Override
    protected void initData() {
        super.initData();
        payUtils = new PayUtils(this);
        presenter.getChargePackageList(4);
    }

    @Override
    public void showChargePackageList(List<ChargeItemBean> list) {
        // Only the first package is used. An empty list leaves selectChargeItem null and the price
        // text unchanged; for example, a money value of 9.9 would show as ￥9.9.
        if (list.size() > 0) {
            selectChargeItem = list.get(0);
            tvPrice.setText("￥" + selectChargeItem.getMoney());
        }
    }

    @Override
    public void getWeixinPayInfoSuccess(WeChatPayResultBean dataBean) {
        // The dialog closes once the order data has been handed to PayUtils; the null check is
        // there because payDialog is only created on the first tap.
        payUtils.weChatPay(dataBean);
        if (payDialog != null)
            payDialog.dismiss();
    }

    @Override
    public void queryRechargeReminderSuccess(List<TagBean> tagBeans) {

    }

    @Override
    public void getAliPayInfoSuccess(String dataStr) {
        payUtils.aliPay(dataStr);
        if (payDialog != null)
            payDialog.dismiss();
    }

    @Override
    public void getOrderInfoFail(String message) {
        ToastUtils.showToast("获取订单信息失败!");
    }

    @Override
    public void showWeChatH5Data(WeChatH5Bean weChatH5Bean) {
        // The order number is stored and the flag raised before leaving, so onResume can query
        // this order when the user comes back from WebViewH5PayActivity.
        String mWebUrl = weChatH5Bean.getMwebUrl();
        mOrderId = weChatH5Bean.getOrderNo();
        shouldCheckIfPaySuccess = true;
        Intent intent = new Intent(getActivity(), WebViewH5PayActivity.class);
        intent.putExtra("mWebUrl", mWebUrl);
        intent.putExtra("configUrl", weChatH5Bean.getConfigUrl());
        startActivity(intent);
    }

    @Override
    public void showWeChatH5PayResult(WeChatH5PayResultBean data) {
        if (payDialog != null)
            payDialog.dismiss();
        // The status string is mapped to an int. Any value other than "0" through "5" leaves -1,
        // which matches no case below and shows no message.
        int status = -1;
        switch (data.getStatus()) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 2;
                break;
            case "3":
                status = 3;
                break;
            case "4":
                status = 4;
                break;
            case "5":
                status = 5;
                break;
        }
        switch (status) {
            case 0:
                ToastUtils.showToast("未完成支付");
                break;
            case 1:
                // Only status 1 counts as paid and runs the login check; every other code just
                // shows a message.
                ToastUtils.showToast("支付成功");
                LoginUtils loginUtils = new LoginUtils(this);
                loginUtils.loginCheck();
                break;
            case 2:
                ToastUtils.showToast("取消支付");
                break;
            case 3:
                ToastUtils.showToast("订单已验证");
                break;
            case 4:
                ToastUtils.showToast("订单号不存在");
                break;
            case 5:
                ToastUtils.showToast("人工确认-已充值");
                break;
        }
    }

    @Override
    public void getCheckPayWay(String result) {
        // Missing preferences fall back to empty strings, so the request is still sent, with an
        // empty token or user id.
        String token = UserPreferenceUtil.getString("token", "");
        String userId = UserPreferenceUtil.getString("userId", "");
        Map<String, String> data = new HashMap<>();
        // This runs after checkPayWay, which pay only calls when selectChargeItem is non-null, so
        // the package id is available here. The user id is sent under both MID and userIdOrMobile.
        data.put("exchangeId", "" + selectChargeItem.getId());
        data.put("type", "1");
        data.put("token", token);
        data.put("MID", userId);
        data.put("userIdOrMobile", userId);
        // Only a KEY_ENVIRONMENT value equal to ENVIRONMENT_PRODUCT selects the production
        // request; any other value uses getWeChatH5Pay.
        if (getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").equals("ENVIRONMENT_PRODUCT")) {
            presenter.getWeChatH5PayProduct(data);
        } else {
            presenter.getWeChatH5Pay(data);
        }
    }
}
