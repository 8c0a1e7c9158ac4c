/*
 * Defines the paired interfaces for listing withdrawal records, where either presenter request,
 * filtered by status, feeds one view list callback.
 */
package lz.liulian.dc.contract;

import com.bean.WithdrawRecordBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class WithdrawContract {
    public interface View extends IView{
        void showWithdrawList(List<WithdrawRecordBean>list);
    }
    public interface Presenter{
        void getWithdrawList(int status);
        void getShareWithDrawList(int status);
    }
}
