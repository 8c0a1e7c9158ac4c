/*
 * Defines the paired interfaces for a paged charge-record list, plus clearing those records, with
 * one view callback for each result.
 */
package lz.liulian.dc.contract;

import com.bean.ChargeRecordBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class WithdrawRecordContract {
    public interface View extends IView{
        void showChargeRecordList(List<ChargeRecordBean> list);
        void clearRecordSuccess();
    }
    public interface Presenter{
        void getChargeRecordList(String type,int pageIndex);
        void clearChargeRecord();
    }
}
