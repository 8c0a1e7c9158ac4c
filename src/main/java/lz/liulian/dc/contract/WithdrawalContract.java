/*
 * Defines the paired interfaces for a withdrawal page: the presenter loads member or promotion
 * cash account info and a tag list, and the view receives each.
 */
package lz.liulian.dc.contract;

import com.bean.CashAccountInfoBean;
import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class WithdrawalContract {
    public interface View extends IView{
        void getAccountInfo(CashAccountInfoBean bean);
        void getWithdrawalList(List<TagBean> list);
    }
    public interface Presenter{
        void getMemberCashAccountInfo();
        void getPromotionCashAccountInfo();
        void getWithdrawalTagList();
    }
}
