/*
 * Manages a member's own short videos. Pages of them go to showVideoList. The publish call sends a
 * video path, a cover URL, a description and location strings. A video is deleted by its id.
 * Publishing is the only call that reports failure to the view, through uploadFail, instead of a
 * toast. Deletion passes the requested id back to deleteSuccess.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.VideoBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VideoListContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * A member's own short videos: list, publish an uploaded video and delete.
 */
public class VideoListPresenter extends BasePresenter<VideoListContract.View> implements VideoListContract.Presenter {
    @Override
    public void getVideoList(String memberId, int pageIndex) {
        addSubscribe(create(ApiService.class).getVideoList(memberId, pageIndex), new BaseObserver<List<VideoBean>>(getView()) {
            @Override
            protected void onSuccess(List<VideoBean> data) {
                getView().showVideoList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void uploadVideo(String memberId, String videoPath, String videoFirstPhotoUrl, String describe,
                            String province, String city, String latitude, String longitude) {
        // All eight strings are passed by position, so their order must match
        // ApiService.uploadVideo exactly; location values are sent as given, with no check here.
        addSubscribe(create(ApiService.class).uploadVideo(memberId, videoPath, videoFirstPhotoUrl, describe, province, city, latitude, longitude),
                new BaseObserver<VideoBean>(getView()) {
                    @Override
                    protected void onSuccess(VideoBean data) {
                        getView().uploadSuccess(data);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        getView().uploadFail(errorMsg);
                    }
                });
    }

    @Override
    public void deleteVideo(int videoId) {
        addSubscribe(create(ApiService.class).deleteVideo(videoId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                // videoId is captured from the enclosing call because the response carries no
                // data; this is how the view learns which item was removed.
                getView().deleteSuccess(videoId);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
