/*
 * Supports publishing voices and voice signatures. It loads record info and sample signature
 * texts, checks the release limit, and sends either a voice release or a signature update.
 * Requests follow the create, addSubscribe and BaseObserver pattern, and server failures are
 * toasted except for the sample list. releaseVocie and releaseVoiceSignature both end in
 * releaseSuccess, so the view handles either publication the same way.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.api.BaseBean;
import com.bean.TagBean;
import com.bean.VoiceRecordInfoBean;
import com.bean.VoiceReleaseLimitBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VoiceRecordContract;
import lz.liulian.dc.util.ToastUtils;

public class VoiceRecordPresenter extends BasePresenter<VoiceRecordContract.View> implements VoiceRecordContract.Presenter {

    @Override
    public void getVoiceRecordInfo() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<VoiceRecordInfoBean>>> observable = apiService.getVoiceRecordInfo();
        addSubscribe(observable, new BaseObserver<List<VoiceRecordInfoBean>>(getView()) {
            @Override
            protected void onSuccess(List<VoiceRecordInfoBean> data) {
                getView().showVoiceRecordInfo(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * The VoiceReleaseLimitBean goes to getReleaseLimitStatus without being inspected here, so any
     * decision about whether a release is allowed is made by the view.
     */
    @Override
    public void verifyReleaseLimit() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<VoiceReleaseLimitBean>> observable = apiService.verifyVoiceReleaseLimit();
        addSubscribe(observable, new BaseObserver<VoiceReleaseLimitBean>(getView()) {
            @Override
            protected void onSuccess(VoiceReleaseLimitBean data) {
                getView().getReleaseLimitStatus(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * categoryId, title, content and price are forwarded in that order, and no checks are made on
     * them here.
     */
    @Override
    public void releaseVocie(int categoryId, String title, String content, int price) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.releaseVoice(categoryId, title, content, price);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().releaseSuccess();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Reads the tag list under the key "voiceSignatureTxtInfo". A null or empty result skips the
     * view call, so the view keeps what it already showed, and failures are silent as well.
     */
    @Override
    public void getVoiceSignatureSampleList() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<TagBean>>> observable = apiService.getTagList("voiceSignatureTxtInfo");
        addSubscribe(observable, new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> data) {
                if (data != null && !data.isEmpty()) {
                    getView().showVoiceSignatureSampleList(data);
                }
            }

            @Override
            protected void onFail(String message) {
            }
        });
    }

    /**
     * The signature goes through the general updateUserInfo endpoint, and paramMap is passed
     * exactly as the caller built it. Its keys therefore decide which profile fields are changed.
     */
    @Override
    public void releaseVoiceSignature(HashMap<String, String> paramMap) {
        ApiService apiService = create(ApiService.class);
        Observable observable = apiService.updateUserInfo(paramMap);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().releaseSuccess();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
