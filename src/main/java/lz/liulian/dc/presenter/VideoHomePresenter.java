/*
 * Serves the short-video feed: each method sends one ApiService request and routes the result to a
 * View callback. The page query is the only call that reports failure both as a toast and through
 * getVideoFail. Liking reports failure only through starFail with the message, and the other calls
 * show a toast. Viewing a video is reported silently, and following reuses the attention endpoint
 * with a fixed op.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.ForChatAmountBean;
import com.bean.TiktokVideoBean;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VideoHomeContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Short-video feed: pages of videos, views, likes, following the poster, calling the poster and
 * the count of chat requests.
 */
public class VideoHomePresenter extends BasePresenter<VideoHomeContract.View> implements VideoHomeContract.Presenter {
    @Override
    public void getVideoList(int pageIndex) {
        // After the toast, failure also calls getVideoFail, so the view learns of the failure as
        // well as the user.
        addSubscribe(create(ApiService.class).getAllVideoList(pageIndex), new BaseObserver<List<TiktokVideoBean>>(getView()) {
            @Override
            protected void onSuccess(List<TiktokVideoBean> data) {
                getView().showVideoList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                getView().getVideoFail();
            }
        });
    }

    @Override
    public void browseVideo(int videoId) {
        // Only a failure is visible; a successful view report changes nothing on screen.
        addSubscribe(create(ApiService.class).browseVideo(videoId), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void starVideo(int videoId, String likeFlag) {
        // likeFlag is forwarded as a string. starFail receives the server message instead of a
        // toast, so showing that message is left to the view.
        addSubscribe(create(ApiService.class).starVideo(videoId, likeFlag), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                getView().starSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                getView().starFail(errorMsg);
            }
        });
    }

    /**
     * Follows the video's poster; the screens pass the poster's member id.
     */
    @Override
    public void addFavorite(int memberId) {
        // The int id is converted to the String that the attention endpoint takes, with op fixed
        // at 1, whereas UserInfoPresenter.addAttention lets its caller choose the op.
        addSubscribe(create(ApiService.class).addAttention(String.valueOf(memberId), 1), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().addFavoriteSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void sendCallRequesetByUser(String mid, String anchorId) {
        // The returned VideoCallBean goes to sendVideoCallSuccess; a failed request only shows a
        // toast, and no view callback runs.
        addSubscribe(create(ApiService.class).sendVideoChatRequest(mid, anchorId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean data) {
                getView().sendVideoCallSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getForChatTotalAmount() {
        // Uses the observer constructor with false; the ForChatAmountBean is passed to
        // showForChatAmount as received.
        addSubscribe(create(ApiService.class).getForChatTotalAmount(), new BaseObserver<ForChatAmountBean>(getView(), false) {
            @Override
            protected void onSuccess(ForChatAmountBean data) {
                getView().showForChatAmount(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
