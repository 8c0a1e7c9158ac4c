/*
 * Requests an SMS code for the link value, then binds with link and code. The View gets a success
 * callback for each step and a failure message only for the code request.
 */
package lz.liulian.dc.contract;

import com.bean.SmsVerfiyCodeBean;

import lz.liulian.dc.base.IView;

public class LoginContract {

    public interface Presenter {
        void getSmsVerifyCode(String link);

        void bindMobile(String link, String code);

    }

    public interface LoginView extends IView {
        void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean bean);

        void bindMobileSuccess();

        void getSmsVerifyCodeFail(String message);
    }
}
