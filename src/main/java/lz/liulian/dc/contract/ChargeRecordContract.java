/*
 * Lists charge records by year and page and clears the record history, each with its own View
 * callback.
 */
package lz.liulian.dc.contract;

import com.bean.ChargeRecordBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class ChargeRecordContract {

    public interface Presenter {
        void clearChargeRecord();

        void getChargeRecordList(String year, int page);

    }

    public interface View extends IView {
        void clearRecordSuccess();

        void showChargeRecordList(List<ChargeRecordBean> beans);
    }
}
