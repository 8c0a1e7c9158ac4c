/*
 * Cancels a voice call from the anchor side or the user side, and sends a voice IM confirmation
 * for a bill. Each method gets the API service through create, builds a request Observable and
 * hands it to addSubscribe with a BaseObserver whose onSuccess and onFail decide what the screen
 * does.
 */
package lz.liulian.dc.presenter;

import android.app.Activity;

import com.api.ApiService;
import com.api.BaseBean;

import io.reactivex.Observable;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VoiceCallContract;
import lz.liulian.dc.util.ToastUtils;

public class VoiceCallPresenter extends BasePresenter<VoiceCallContract.View> implements VoiceCallContract.Presenter {
    /**
     * The Activity is captured by the observer and finished only after the server accepts the
     * cancel. If the request fails, the screen stays open and toasts the server message.
     */
    @Override
    public void cancelVoiceCallByAnchor(String roomId,final Activity activity) {
        ApiService apiService = create(ApiService.class);
        Observable observable = apiService.cancelVoiceChatByAnchor(roomId);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                activity.finish();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Same flow as the anchor variant, but the request also carries the bill id.
     */
    @Override
    public void cancelVoiceCallByUser(String roomId, String billId, final Activity activity) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.cancelVoiceCallByUser(roomId, billId);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                activity.finish();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Both callbacks are empty, so the outcome of this request never reaches the view or the user.
     */
    @Override
    public void confirmVoiceIM(int billId) {
        ApiService apiService = create(ApiService.class);
        Observable observable = apiService.confirmVoiceIM(billId,"5");
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String message) {

            }
        });
    }
}
