/*
 * Backs the voice list screens. It loads pages of voices or a reloaded list, loads the member's
 * own released voices, and calls the browse, like, greet and attention endpoints for a single
 * voice or user. Each action builds its request via create and subscribes through addSubscribe
 * with a BaseObserver. getVoiceList and getReloadVoiceList share the view callbacks
 * getVoiceListSuccess and getVoiceFail, so the view cannot tell which of the two produced a
 * result. The browse and like calls report nothing back either way.
 */
package lz.liulian.dc.presenter;

import android.util.Log;

import com.api.ApiService;
import com.api.BaseBean;
import com.bean.RecordBean;
import com.bean.VoiceBean;

import java.util.List;

import io.reactivex.Observable;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VoiceContract;
import lz.liulian.dc.util.ToastUtils;

public class VoicePresenter extends BasePresenter<VoiceContract.View> implements VoiceContract.Presenter {

    /**
     * The page number goes to the server unchanged. Failure calls getVoiceFail, so the view hears
     * about every outcome of this request.
     */
    @Override
    public void getVoiceList(int page) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<VoiceBean>>> observable = apiService.getVoiceList(page);
        addSubscribe(observable, new BaseObserver<List<VoiceBean>>(getView(),false) {
            @Override
            protected void onSuccess(List<VoiceBean> data) {
                getView().getVoiceListSuccess(data);
            }

            @Override
            protected void onFail(String message) {
                getView().getVoiceFail();
            }
        });
    }
    /**
     * Takes no page argument. The list is logged and then passed to the view through the same
     * callbacks as getVoiceList.
     */
    @Override
    public void getReloadVoiceList() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<VoiceBean>>> observable = apiService.getReloadVoiceList();
        addSubscribe(observable, new BaseObserver<List<VoiceBean>>(getView(),false) {
            @Override
            protected void onSuccess(List<VoiceBean> data) {
                Log.e("TAG", "onSuccess: "+data );
                String name = "";
                for (VoiceBean voiceBean : data) {
                        name = name+voiceBean.getNickname()+"\n";
                }
                getView().getVoiceListSuccess(data);
            }

            @Override
            protected void onFail(String message) {
                getView().getVoiceFail();
            }
        });
    }

    /**
     * Only the voice id is sent, and both callbacks are empty.
     */
    @Override
    public void browseVoice(int voiceId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.browseVoice(voiceId);
        addSubscribe(observable, new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String message) {

            }
        });
    }

    /**
     * Sends the fixed flag 1 along with the voice id, and neither callback does anything.
     */
    @Override
    public void setVoiceLike(int voiceId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.setVoiceLike(voiceId, 1);
        addSubscribe(observable, new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String message) {

            }
        });
    }


    /**
     * Success shows a fixed toast text and failure shows the server message, with no view callback
     * either way.
     */
    @Override
    public void sendVoiceGreet(int voiceId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.sendVocieGreet(voiceId);
        addSubscribe(observable, new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showToast("发送成功");
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * attentionFlag is forwarded as given, and only failures are surfaced, as a toast.
     */
    @Override
    public void addAttention(String userId, int attentionFlag) {
        ApiService apiService = create(ApiService.class);
        Observable observable = apiService.addAttention(userId, attentionFlag);
        addSubscribe(observable, new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Returns RecordBean items rather than VoiceBean and uses the one-argument observer
     * constructor. Errors are toasted and showMyVoiceList is not called.
     */
    @Override
    public void getMyVoiceList(int page) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<RecordBean>>> observable = apiService.getMyReleaseVoiceList(page);
        addSubscribe(observable, new BaseObserver<List<RecordBean>>(getView()) {
            @Override
            protected void onSuccess(List<RecordBean> data) {
                getView().showMyVoiceList(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
