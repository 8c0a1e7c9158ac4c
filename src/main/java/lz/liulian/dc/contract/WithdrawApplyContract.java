/*
 * Defines the paired interfaces for a withdrawal application: the presenter submits member or
 * promotion cash applications and binds Alipay or bank details, and the view receives the two
 * success callbacks.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class WithdrawApplyContract {
    public interface View extends IView{
        void cashApplySuccess();

        void bindInfoSuccess();
    }

    public interface Presenter{
        void memberCashApply(int type,String password);
        void promotionCashApply(int type,String password);
        void bindAlipayInfo(String basicInfoId, String alipayName, String alipayAccount, String payPassword);
        void bindBankInfo(String basicInfoId,String YEreceiptName,String bankName,String bankcardCode);
    }
}
