/*
 * Loads integral records one page at a time and passes each page to showIntegralList.
 */
package lz.liulian.dc.contract;

import com.bean.IntegralBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class IntegralContract {

    public interface Presenter {
        void getIntegralList(int page);
    }

    public interface View extends IView {
        void showIntegralList(List<IntegralBean> list);
    }
}
