/*
 * Declares a device-based login with no arguments and a View callback that receives a
 * LoginInfoBean.
 */
package lz.liulian.dc.contract;

import com.bean.LoginInfoBean;

import lz.liulian.dc.base.IView;

public class SplashContract {
    public interface View extends IView{

        void loginSuccess(LoginInfoBean bean);
    }

    public interface Presenter{


        void loginByDevice();
    }
}
