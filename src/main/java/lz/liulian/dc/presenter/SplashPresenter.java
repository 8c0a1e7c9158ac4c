package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.LoginInfoBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.SplashContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Launch: registers this device and gets back the login info, which tells the launch screen where
 * to go next.
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {
    @Override
    public void loginByDevice() {
        addSubscribe(create(ApiService.class).deviceRegister(), new BaseObserver<LoginInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(LoginInfoBean data) {
                getView().loginSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
