/*
 * A parameterless bind request whose success callback hands the resulting WithdrawInfoBean to the
 * View.
 */
package lz.liulian.dc.contract;

import com.bean.WithdrawInfoBean;

import lz.liulian.dc.base.IView;

public class BindAccountContract {

    public interface Presenter {
        void bindAccount();
    }

    public interface View extends IView {
        void bindAccountSuccess(WithdrawInfoBean bean);
    }
}
