/*
 * Drives phone login: it requests an SMS verification code for a number and binds a mobile number
 * with the received code. The two requests are independent here. A successful bind calls
 * bindMobileSuccess, and a failed bind becomes a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.SmsVerfiyCodeBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.LoginContract;
import lz.liulian.dc.util.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.Presenter {
    @Override
    public void bindMobile(String mobile, String code) {
        addSubscribe(create(ApiService.class).bindMobilePhone(mobile, code), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().bindMobileSuccess();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getSmsVerifyCode(String phoneNumber) {
        // The literal "0" is passed unchanged as the second argument. Unlike bindMobile, a failure
        // message is handed to the view through getSmsVerifyCodeFail rather than toasted, so the
        // view decides how to show it.
        addSubscribe(create(ApiService.class).getSmsVerifyCode(phoneNumber, "0"), new BaseObserver<SmsVerfiyCodeBean>(getView()) {
            @Override
            protected void onSuccess(SmsVerfiyCodeBean smsVerfiyCodeBean) {
                getView().getSmsVerifyCodeSuccess(smsVerfiyCodeBean);
            }

            @Override
            protected void onFail(String msg) {
                getView().getSmsVerifyCodeFail(msg);
            }
        });
    }
}
