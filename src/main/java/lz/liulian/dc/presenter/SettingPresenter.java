/*
 * Two requests back the settings screen. setStatus sends the chosen status number and calls
 * setSuccess. submitUserLocate sends province, city and the coordinates as strings and calls
 * updateLocationSuccess. Both only show a failure as a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.SettingContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Settings: do-not-disturb status and showing or hiding one's location.
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    @Override
    public void setStatus(int status) {
        addSubscribe(create(ApiService.class).setStatus(status), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().setSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Same request, observer form and callbacks as PersonalInfoPresenter.submitUserLocate;
     * latitude and longitude travel as strings, so the caller formats them.
     */
    @Override
    public void submitUserLocate(String province, String city, String latitude, String longitude) {
        addSubscribe(create(ApiService.class).submitUserLocate(province, city, latitude, longitude), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                getView().updateLocationSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
