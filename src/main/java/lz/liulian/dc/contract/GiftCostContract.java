/*
 * Lists gift cost records by year and page and clears the records for a year, each with its own
 * callback.
 */
package lz.liulian.dc.contract;

import com.bean.GiftIncomeBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class GiftCostContract {

    public interface Presenter {
        void clearGiftCostRecord(String year);

        void getGiftCostList(String year, int page);
    }

    public interface View extends IView {
        void clearCostRecordSuccess();

        void showCostList(List<GiftIncomeBean> beans);
    }
}
