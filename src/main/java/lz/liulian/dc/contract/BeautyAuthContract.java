/*
 * Pairs applying for beauty authentication and querying its status with View callbacks for apply
 * success and the returned BeautyAuthStatusBean.
 */
package lz.liulian.dc.contract;

import com.bean.BeautyAuthStatusBean;

import lz.liulian.dc.base.IView;

public class BeautyAuthContract {

    public interface Presenter {
        void applyBeautyAuth();

        void getBeautyAuthStatus();
    }

    public interface View extends IView {
        void applySuccess();

        void showBeautyAuthStatus(BeautyAuthStatusBean bean);
    }
}
