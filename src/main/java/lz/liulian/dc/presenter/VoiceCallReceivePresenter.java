/*
 * Handles the receiving side of a voice call: refusing it or accepting it, with separate endpoints
 * for the anchor and the user. Each method creates the API service and subscribes through
 * addSubscribe with a BaseObserver. On success, both refuse paths call refuseVoiceCallSuccess, and
 * both agree paths call agreeVoiceCallSuccess with the server's VideoCallAgreeBean. Every failure
 * is shown as a toast of the server message, and the view is not notified.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.api.BaseBean;
import com.bean.VideoCallAgreeBean;

import io.reactivex.Observable;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VoiceCallReceiveContract;
import lz.liulian.dc.util.ToastUtils;

public class VoiceCallReceivePresenter extends BasePresenter<VoiceCallReceiveContract.View> implements VoiceCallReceiveContract.Presenter {
    /**
     * The anchor refusal carries a room id and a reason, while refuseVoiceCallByUser identifies
     * the call only by bill id.
     */
    @Override
    public void refuseVoiceCallByAnchor(String roomId,String reason) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.refuseVoiceChatByAnchor(roomId,reason);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().refuseVoiceCallSuccess();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public void refuseVoiceCallByUser(String billId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.refuseVoiceCallByUser(billId);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().refuseVoiceCallSuccess();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * The anchor accepts by room id and bill id. The returned VideoCallAgreeBean is passed to the
     * view unchanged, so the view gets the same callback whichever side accepted.
     */
    @Override
    public void agreeVoiceCallByAnchor(String roomId, String billId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<VideoCallAgreeBean>> observable = apiService.agreeVoiceChat(roomId,billId);
        addSubscribe(observable, new BaseObserver<VideoCallAgreeBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallAgreeBean data) {
                getView().agreeVoiceCallSuccess(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * User acceptance needs only the bill id and shares its view callback with
     * agreeVoiceCallByAnchor.
     */
    @Override
    public void agreeVoiceCallByUser(String billId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<VideoCallAgreeBean>> observable = apiService.agreeVoiceCallByUser(billId);
        addSubscribe(observable, new BaseObserver<VideoCallAgreeBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallAgreeBean data) {
                getView().agreeVoiceCallSuccess(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
