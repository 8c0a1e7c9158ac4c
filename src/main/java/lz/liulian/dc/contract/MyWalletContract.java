/*
 * Declares one account-info request, spelled getAccountlInfo, and a View callback that takes an
 * AccountInfoBean.
 */
package lz.liulian.dc.contract;

import com.bean.AccountInfoBean;

import lz.liulian.dc.base.IView;

public class MyWalletContract {

    public interface View extends IView{
        void showAccountInfo(AccountInfoBean bean);
    }

    public interface Presenter{

        void getAccountlInfo();
    }
}
