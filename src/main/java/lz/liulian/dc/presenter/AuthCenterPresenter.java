/*
 * Fetches the beauty authentication status and hands the result bean to the view. A failure calls
 * nothing on the view and shows no message, so the view keeps whatever it showed before.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.AuthStatusBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.AuthCenterContract;

public class AuthCenterPresenter extends BasePresenter<AuthCenterContract.View> implements AuthCenterContract.Presenter {
    @Override
    public void getBeautyAuthStatus() {
        addSubscribe(create(ApiService.class).getBeautyAuthStatus(), new BaseObserver<AuthStatusBean>(getView()) {
            @Override
            protected void onSuccess(AuthStatusBean bean) {
                getView().showBeautyAuthStatus(bean);
            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }
}
