/*
 * Ends or acknowledges an outgoing video call. On success, the two cancel paths call different
 * ApiService endpoints and then finish the Activity passed in, instead of calling back into the
 * View. On failure, only a toast is shown and the Activity stays open, so a failed cancel keeps
 * the call screen up. confirmIM only notifies the server and ignores success.
 */
package lz.liulian.dc.presenter;

import android.app.Activity;

import com.api.ApiService;
import com.bean.VideoCallBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VideoCallContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Outgoing video call: cancelling it (anchor or member) and confirming the IM join message.
 */
public class VideoCallPresenter extends BasePresenter<VideoCallContract.View> implements VideoCallContract.Presenter {
    @Override
    public void cancelVideoCallByAnchor(String memberId, final Activity activity) {
        // The Activity is captured by the observer and finished only once the server accepts the
        // cancel; the returned VideoCallBean is not used.
        addSubscribe(create(ApiService.class).cancelVideoChatByAnchor(memberId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean data) {
                activity.finish();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void cancelVideoCallByUser(String mid, String anchorId, final Activity activity) {
        // Same flow as the anchor cancel, but it sends both the caller's mid and the anchor id,
        // and the response is typed as a plain Object.
        addSubscribe(create(ApiService.class).cancelVideoCallByUser(mid, anchorId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                activity.finish();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends the same fixed type "5" as the other IM confirmations.
     */
    @Override
    public void confirmIM(int roomId) {
        addSubscribe(create(ApiService.class).confirmIM(roomId, "5"), new BaseObserver<String>(getView(), false) {
            @Override
            protected void onSuccess(String data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
