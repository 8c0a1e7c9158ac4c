/*
 * Drives the recharge screen against ApiService: it lists charge packages, asks which payment way
 * to use, creates WeChat app, Alipay and WeChat H5 orders, polls an H5 order's result and fetches
 * recharge tips. Every call is registered with addSubscribe and delivers its result to one
 * ChargeContract.View callback. Order creation and the H5 calls share getOrderInfoFail for errors,
 * so the view handles a failed order in one place, while checkPayWay toasts its error instead. The
 * two order calls read a recharge id and type from UserInfoUtils at call time, so those values
 * must be stored before an order is created.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.ChargeItemBean;
import com.bean.TagBean;
import com.bean.WeChatH5Bean;
import com.bean.WeChatH5PayResultBean;
import com.bean.WeChatPayResultBean;

import java.util.List;
import java.util.Map;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.ChargeContract;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;

public class ChargePresenter extends BasePresenter<ChargeContract.View> implements  ChargeContract.Presenter{
    /**
     * Public type constants for callers; inside this class the package type is sent exactly as
     * passed, without being checked against these values.
     */
    public static final int TYPE_ANDROID = 1;
    public static final int TYPE_DOOR=4;


    @Override
    public void getChargePackageList(int type) {
        addSubscribe(create(ApiService.class).getChargePackageList(type), new BaseObserver<List<ChargeItemBean>>(getView()) {
            @Override
            protected void onSuccess(List<ChargeItemBean> chargeItemBeans) {
                getView().showChargePackageList(chargeItemBeans);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void checkPayWay() {
        addSubscribe(create(ApiService.class).checkPayWay(), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String payWay) {
                getView().getCheckPayWay(payWay);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getWeixinPayInfo(int productId) {
        // Recharge id and type are read fresh on every call rather than passed in, then sent with
        // the fixed platform string "android" and the chosen product id; getAliPayInfo builds its
        // request the same way.
        int rechargeID = UserInfoUtils.getRechargeID();
        int rechargeType = UserInfoUtils.getRechargeType();
        addSubscribe(create(ApiService.class).getWeixinPayInfo("android",productId,rechargeID,rechargeType), new BaseObserver<WeChatPayResultBean>(getView()) {
            @Override
            protected void onSuccess(WeChatPayResultBean weixinPayInfoBean) {
                getView().getWeixinPayInfoSuccess(weixinPayInfoBean);
            }

            @Override
            protected void onFail(String msg) {
                getView().getOrderInfoFail(msg);
            }
        });
    }

    @Override
    public void getAliPayInfo(int productId) {
        int rechargeID = UserInfoUtils.getRechargeID();
        int rechargeType = UserInfoUtils.getRechargeType();
        addSubscribe(create(ApiService.class).getAliPayInfo("android",productId,rechargeID,rechargeType), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String data) {
                getView().getAliPayInfoSuccess(data);
            }

            @Override
            protected void onFail(String msg) {
                getView().getOrderInfoFail(msg);
            }
        });
    }

    @Override
    public void getWeChatH5PayProduct(Map map) {
        // The H5 product and H5 pay requests send the caller's raw Map as is, and both end in
        // showWeChatH5Data, so the callback alone does not tell the view which of the two produced
        // the data.
        addSubscribe(create(ApiService.class).getWeChatH5PayProduct(map), new BaseObserver<WeChatH5Bean>(getView()) {
            @Override
            protected void onSuccess(WeChatH5Bean data) {
                getView().showWeChatH5Data(data);
            }

            @Override
            protected void onFail(String msg) {
                getView().getOrderInfoFail(msg);
            }
        });
    }

    @Override
    public void getWeChatH5Pay(Map map) {
        addSubscribe(create(ApiService.class).getWeChatH5Pay(map), new BaseObserver<WeChatH5Bean>(getView()) {
            @Override
            protected void onSuccess(WeChatH5Bean data) {
                getView().showWeChatH5Data(data);
            }

            @Override
            protected void onFail(String msg) {
                getView().getOrderInfoFail(msg);
            }
        });
    }

    @Override
    public void getWeChatH5PayResult(String weChatOrderNo) {
        // Queries an H5 order by its WeChat order number and passes the result to
        // showWeChatH5PayResult; errors go to getOrderInfoFail, the same callback used for failed
        // order creation.
        addSubscribe(create(ApiService.class).getWeChatH5PayResult(weChatOrderNo), new BaseObserver<WeChatH5PayResultBean>(getView()) {
            @Override
            protected void onSuccess(WeChatH5PayResultBean data) {
                getView().showWeChatH5PayResult(data);
            }

            @Override
            protected void onFail(String msg) {
                getView().getOrderInfoFail(msg);
            }
        });
    }

    @Override
    public void getRechargeReminder() {
        // Fetches tags of kind "payTips" and passes false to BaseObserver, unlike most calls here;
        // the view is called only for a non-empty list, so null or empty data never reaches
        // queryRechargeReminderSuccess.
        addSubscribe(create(ApiService.class).getTagList("payTips"), new BaseObserver<List<TagBean>>(getView(), false) {
            @Override
            protected void onSuccess(List<TagBean> data) {
                if (data != null && !data.isEmpty()) {
                    getView().queryRechargeReminderSuccess(data);
                }
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }
}
