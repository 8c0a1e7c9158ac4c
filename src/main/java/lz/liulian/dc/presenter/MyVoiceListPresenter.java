package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.UserInfoBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MyVoiceListContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Loads the member shown above the voice cards and deletes a released voice.
 */
public class MyVoiceListPresenter extends BasePresenter<MyVoiceListContract.View> implements MyVoiceListContract.Presenter {

    /**
     * Both values go to the member detail request as given, like the Mine screen's call.
     */
    @Override
    public void getUserInfo(String MID, String targetId) {
        addSubscribe(create(ApiService.class).checkUserInfo2(MID, targetId), new BaseObserver<UserInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                getView().getUserInfoSuccess(userInfoBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void voiceDelete(int voice_info_id) {
        addSubscribe(create(ApiService.class).voiceDelete(voice_info_id), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().deleteSuccess();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
