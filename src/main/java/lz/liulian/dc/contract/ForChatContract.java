/*
 * Backs the ForChat screen: load live prices and banners, join with a URL and query the current
 * status. Join and status results both arrive as JoinChatResultBean.
 */
package lz.liulian.dc.contract;

import com.bean.BannerBean;
import com.bean.JoinChatResultBean;
import com.bean.LivePriceBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class ForChatContract {

    public interface Presenter {
        void getLivePriceChange();

        void getBannerChange();

        void joinForChat(String url);

        void getForchatStatus();
    }

    public interface ForChatView extends IView {
        void getLivePriceSuccess(List<LivePriceBean> result);

        void getLivePriceFail(String msg);

        void getBannerSuccess(List<BannerBean> result);

        void joinChatSuccess(JoinChatResultBean result);

        void getForchatStatusSuccess(JoinChatResultBean result);
    }
}
