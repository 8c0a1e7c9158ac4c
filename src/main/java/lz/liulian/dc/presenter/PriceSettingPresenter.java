/*
 * Loads the data of the price setting screen and saves the chosen price. queryCharmInfo fetches
 * the member's charm info. Three list requests fetch the selectable voice, message and live
 * prices, each handed to its own view callback. setPrice sends one amount with its type string and
 * tells the view nothing on success. All five requests only toast their failure message and do not
 * depend on one another, so the screen may call them in any order.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.CharmInfoBean;
import com.bean.PriceBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.PriceSettingContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Price setting: charm info, the selectable video, voice and message prices, and the chosen one.
 */
public class PriceSettingPresenter extends BasePresenter<PriceSettingContract.View> implements PriceSettingContract.Presenter {
    @Override
    public void queryCharmInfo() {
        addSubscribe(create(ApiService.class).queryCharmInfo(), new BaseObserver<CharmInfoBean>(getView()) {
            @Override
            protected void onSuccess(CharmInfoBean data) {
                getView().getCharmInfo(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getVoicePriceList() {
        // Each price list has its own endpoint and its own view callback, so the three lists never
        // arrive through the same callback.
        addSubscribe(create(ApiService.class).getVoicePriceList(), new BaseObserver<List<PriceBean>>(getView()) {
            @Override
            protected void onSuccess(List<PriceBean> data) {
                getView().voicePriceList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getMsgPriceList() {
        addSubscribe(create(ApiService.class).getMsgPriceList(), new BaseObserver<List<PriceBean>>(getView()) {
            @Override
            protected void onSuccess(List<PriceBean> data) {
                getView().msgPriceList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getLivePriceList() {
        addSubscribe(create(ApiService.class).getLivePriceList(), new BaseObserver<List<PriceBean>>(getView()) {
            @Override
            protected void onSuccess(List<PriceBean> data) {
                getView().livePriceList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * type is sent unchanged with price; this presenter does not check either value against the
     * lists it loads.
     */
    @Override
    public void setPrice(int price, String type) {
        addSubscribe(create(ApiService.class).setPrice(price, type), new BaseObserver<Object>(getView()) {
            // The empty success handler leaves the view without any confirmation that the price
            // was saved; only a failure is visible, as a toast.
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
