/*
 * Requests one page of bill details by page number, and the View receives that page as a list.
 */
package lz.liulian.dc.contract;

import com.bean.BillDetailBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class BillDetailContract {

    public interface Presenter {
        void getBillList(int page);
    }

    public interface View extends IView {
        void showBillList(List<BillDetailBean> list);
    }
}
