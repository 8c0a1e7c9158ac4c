/*
 * Pairs one request for the beauty authentication status with a View callback that receives an
 * AuthStatusBean.
 */
package lz.liulian.dc.contract;

import com.bean.AuthStatusBean;

import lz.liulian.dc.base.IView;

public class AuthCenterContract {

    public interface Presenter {
        void getBeautyAuthStatus();
    }

    public interface View extends IView {
        void showBeautyAuthStatus(AuthStatusBean bean);
    }
}
