/*
 * Declares a charm-info query and three separate price-list requests (voice, message and live),
 * each with a View callback that takes a PriceBean list. setPrice takes an int catalog and the
 * price as a String, and has no callback.
 */
package lz.liulian.dc.contract;

import com.bean.CharmInfoBean;
import com.bean.PriceBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class PriceSettingContract {
    public interface View extends IView{

        void getCharmInfo(CharmInfoBean bean);

        void livePriceList(List<PriceBean> list);

        void voicePriceList(List<PriceBean> list);

        void msgPriceList(List<PriceBean> list);
    }

    public interface Presenter{

        void queryCharmInfo();

        void getVoicePriceList();

        void getMsgPriceList();

        void getLivePriceList();

        void setPrice(int catalog, String price);
    }
}
