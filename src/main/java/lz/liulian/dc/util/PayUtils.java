package lz.liulian.dc.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.bean.WeChatPayResultBean;
import com.event.PaySuccessEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands a server-made order to the WeChat or Alipay app. A paid Alipay order posts
 * PaySuccessEvent on the main thread; WeChat reports its result to the app on its own.
 */
public class PayUtils {
    private static final String ALIPAY_PAID = "9000";
    private static final String ALIPAY_CANCELLED = "6001";
    private final Activity mActivity;

    public PayUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void weChatPay(WeChatPayResultBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    /**
     * @param orderInfo the signed order string from the server
     */
    public void aliPay(final String orderInfo) {
        // payV2 blocks until the payment ends, so it runs off the main thread.
        Observable.fromCallable(() -> new PayTask(mActivity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAliPayResult, e -> ToastUtils.showToast("支付失败"));
    }

    private void onAliPayResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        if (ALIPAY_PAID.equals(status)) {
            EventBus.getDefault().post(new PaySuccessEvent());
        } else if (ALIPAY_CANCELLED.equals(status)) {
            ToastUtils.showToast("取消支付");
        } else {
            ToastUtils.showToast("支付失败");
        }
    }
}
