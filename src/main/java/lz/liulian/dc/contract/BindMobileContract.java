/*
 * Covers binding a phone number: request an SMS code for the mobile, then submit mobile and code
 * together, while a separate call loads user info for the View.
 */
package lz.liulian.dc.contract;

import com.bean.SmsVerfiyCodeBean;
import com.bean.UserInfoBean;

import lz.liulian.dc.base.IView;

public class BindMobileContract {

    public interface Presenter {

        void getVerifyCode(String mobile);

        void bindMobile(String mobile, String verifyCode);

        void getUserIfo(String account, String phone);
    }

    public interface View extends IView {

        void getVerifyCodeSuccess(SmsVerfiyCodeBean bean);

        void bindMobileSuccess();

        void showUserInfo(UserInfoBean bean);
    }
}
