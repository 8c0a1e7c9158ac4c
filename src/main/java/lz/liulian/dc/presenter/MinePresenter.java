/*
 * Loads data for the mine view: user info, verification info, a total count and the banner list.
 * Each method sends one ApiService request through addSubscribe and forwards the result to its own
 * view callback. The methods share no state, so they can be called in any order. The first three
 * use observers built with false as the second argument and toast their failures. The banner
 * request uses the single-argument observer and passes its failure message to the view.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.BannerBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MineContract;
import lz.liulian.dc.util.ToastUtils;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Override
    public void getUserInfo(String app_public_key, String userId) {
        // The public key and user id are passed unchanged to checkUserInfo2.
        addSubscribe(create(ApiService.class).checkUserInfo2(app_public_key, userId), new BaseObserver<UserInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                getView().getUserInfoSuccess(userInfoBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getVerifyInfo() {
        addSubscribe(create(ApiService.class).getVerifyInfo(), new BaseObserver<VerifyInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(VerifyInfoBean verifyInfoBean) {
                getView().getVerifyInfoSuccess(verifyInfoBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getQueryTotal() {
        addSubscribe(create(ApiService.class).getQueryTotal(), new BaseObserver<Integer>(getView(), false) {
            @Override
            protected void onSuccess(Integer total) {
                getView().getTotal(total);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getBannerList() {
        addSubscribe(create(ApiService.class).getBannerlist(), new BaseObserver<List<BannerBean>>(getView()) {
            @Override
            protected void onSuccess(List<BannerBean> bannerBeans) {
                getView().getBannerSuccess(bannerBeans);
            }

            @Override
            protected void onFail(String msg) {
                // getBannerFail receives the raw message, so the view, not this presenter, decides
                // how to show it.
                getView().getBannerFail(msg);
            }
        });
    }
}
