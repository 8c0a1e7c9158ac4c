/*
 * Answers an incoming video call from either side. The member accepts or refuses with the anchor
 * id; the anchor does so with its own mid and the member id. Accepting yields a VideoCallAgreeBean
 * and refusing gives a no-argument callback. A failure in any of them is only toasted, so the view
 * gets no callback when accepting or refusing fails. closeSimulateCall notifies the server and
 * ignores success.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.VideoCallAgreeBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VideoCallReceiveContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Incoming video call. The anchor and member paths call different endpoints but report to the same
 * view callbacks.
 */
public class VideoCallReceivePresenter extends BasePresenter<VideoCallReceiveContract.View> implements VideoCallReceiveContract.Presenter {
    @Override
    public void refuseVideoCallByUser(String anchorId) {
        // A failed refusal only toasts, and refuseVideoCallSuccess is not called, so the view is
        // not told to close.
        addSubscribe(create(ApiService.class).refuseCallByUser(anchorId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().refuseVideoCallSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void agreeVideoCallByUser(String anchorId) {
        // The VideoCallAgreeBean is forwarded untouched to the same callback the anchor path below
        // uses.
        addSubscribe(create(ApiService.class).agreeCallByUser(anchorId), new BaseObserver<VideoCallAgreeBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallAgreeBean data) {
                getView().agreeVideoCallSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void agreeVideoCallByAnchor(String mid, String memberId) {
        // The anchor side sends its mid first, then memberId, to agreeVideoChat.
        addSubscribe(create(ApiService.class).agreeVideoChat(mid, memberId), new BaseObserver<VideoCallAgreeBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallAgreeBean data) {
                getView().agreeVideoCallSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void closeSimulateCall(String anchorId) {
        // Uses the observer constructor with false and ignores success; only a failure is visible,
        // as a toast.
        addSubscribe(create(ApiService.class).closeSimulateCall(anchorId), new BaseObserver<Object>(getView(), false) {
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
    public void refuseVideoCallByAnchor(String mid, String memberId) {
        // Same callback as the member refusal, reached through refuseVideoChatByAnchor with the
        // anchor's mid and the member id.
        addSubscribe(create(ApiService.class).refuseVideoChatByAnchor(mid, memberId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().refuseVideoCallSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
