/*
 * Declares anchor search, recommended anchors, watching and call requests. Both anchor lists
 * arrive as UserBean lists. The View reports on addWatch through addWatchSuccess, or through
 * addWatchFail with a message.
 */
package lz.liulian.dc.contract;

import com.bean.UserBean;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class SearchContract {
    public interface View extends IView{
        void getSearchAnchorListSuccess(List<UserBean> beans);

        void getRecommendAnchorSuccess(List<UserBean> list);
        void sendVideoCallSuccess(VideoCallBean videoCallBean);

        void addWatchSuccess();
        void addWatchFail(String msg);
    }

    public interface Presenter{

        void addWatch(String pokeMemberId, int pokeCategory);

        void searchAnchor(String pageSize, int pageIndex);

        void getSearchRecommendAnchor();
        /**
         * Calls started by an anchor and calls started by a user are separate requests; only the
         * user variant takes a call_origin.
         */
        void sendCallRequestByAnchor(String pokeMemberId);

        void sendCallRequesetByUser(String pokeMemberId, String call_origin);
    }
}
