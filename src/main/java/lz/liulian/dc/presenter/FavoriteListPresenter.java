/*
 * Loads the favourite voices a page at a time and starts video calls from that list. Each request
 * runs through addSubscribe with a BaseObserver that shows loading. Answers go to the view and
 * failures to a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.VideoCallBean;
import com.bean.VoiceBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.FavoriteListContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Favourite voices: paging and a video call to a voice's owner.
 */
public class FavoriteListPresenter extends BasePresenter<FavoriteListContract.View> implements FavoriteListContract.Presenter {
    @Override
    public void getFavoriteVoiceList(int page) {
        addSubscribe(create(ApiService.class).getFavoriteVoiceList(page), new BaseObserver<List<VoiceBean>>(getView()) {
            @Override
            protected void onSuccess(List<VoiceBean> data) {
                // The page goes to the view as received, null or empty included, so the view
                // decides how to page.
                getView().showFavoriteVoiceList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void sendCallRequesetByUser(String mid, String anchorId) {
        // Either form of the call request, with two arguments here or one below, reports through
        // sendVideoCallSuccess.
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
    public void sendCallRequestByAnchor(String memberId) {
        addSubscribe(create(ApiService.class).sendVideoChatRequest(memberId), new BaseObserver<VideoCallBean>(getView()) {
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
}
