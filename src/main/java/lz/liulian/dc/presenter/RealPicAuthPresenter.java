package lz.liulian.dc.presenter;

import com.api.ApiService;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.RealPicAuthContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Real-person photo verification: sends the selfie and the avatar with the review mode.
 */
public class RealPicAuthPresenter extends BasePresenter<RealPicAuthContract.View> implements RealPicAuthContract.Presenter {
    /**
     * The result screen shows both outcomes, so a refusal is reported as not passed.
     */
    @Override
    public void realPicAuth(String authPhotoPath, String photoPath, String type) {
        addSubscribe(create(ApiService.class).realPicAuth(authPhotoPath, photoPath, type), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().realAuthResult(true);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                getView().realAuthResult(false);
            }
        });
    }
}
