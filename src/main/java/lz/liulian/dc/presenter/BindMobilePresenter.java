/*
 * Handles phone binding through three separate requests: asking for an SMS verification code,
 * binding the phone with that code, and fetching user information for the same phone and code.
 * Each success forwards its result to a matching view method, and each failure shows the error
 * message as a toast. The presenter keeps no state between calls, so the view decides in what
 * order they are made.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.SmsVerfiyCodeBean;
import com.bean.UserInfoBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.BindMobileContract;
import lz.liulian.dc.util.ToastUtils;

public class BindMobilePresenter extends BasePresenter<BindMobileContract.View> implements BindMobileContract.Presenter {
    @Override
    public void getVerifyCode(String phone) {
        // The second argument is the fixed string "1" for every code request made here.
        addSubscribe(create(ApiService.class).getSmsVerifyCode(phone,"1"), new BaseObserver<SmsVerfiyCodeBean>(getView()) {
            @Override
            protected void onSuccess(SmsVerfiyCodeBean smsVerfiyCodeBean) {
                getView().getVerifyCodeSuccess(smsVerfiyCodeBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void bindMobile(String phone, String verifyCode) {
        addSubscribe(create(ApiService.class).bindMobilePhone(phone,verifyCode), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().bindMobileSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getUserIfo(String phone,String verifyCode) {
        // Uses checkUserInfo2 with the phone and code, and the view receives the user bean rather
        // than a bare success signal.
        addSubscribe(create(ApiService.class).checkUserInfo2(phone,verifyCode), new BaseObserver<UserInfoBean>(getView()) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
               getView().showUserInfo(userInfoBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
