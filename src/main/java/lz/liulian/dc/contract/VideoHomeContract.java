/*
 * Unlike its sibling contracts, this is an interface, so its nested View and Presenter are
 * implicitly public and static. It declares a video feed paged by an int index, browsing, starring
 * with a String act, favoriting, user call requests and a total chat amount.
 */
package lz.liulian.dc.contract;

import com.bean.ForChatAmountBean;
import com.bean.TiktokVideoBean;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public interface VideoHomeContract {
    interface View extends IView {
        void showVideoList(List<TiktokVideoBean> list);
        void getVideoFail();

        void starSuccess();

        void starFail(String msg);

        void addFavoriteSuccess();
        void sendVideoCallSuccess(VideoCallBean videoCallBean);
        void showForChatAmount(ForChatAmountBean forChatAmountBean);

    }

    interface  Presenter {
        void getVideoList(int pageIndex);

        void browseVideo(int vid);

        void starVideo(int vid, String act);

        void addFavorite(int video_info_id);

        void sendCallRequesetByUser(String pokeMemberId, String call_origin);
        void getForChatTotalAmount();

    }
}
