/*
 * Submits a name and ID card number for identity authentication and reports the outcome. The
 * response body is typed as Object and ignored, so only success matters: it triggers
 * idAuthenticateSuccess on the view. A failure message goes to a toast and the view is not called.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.IdentityAuthContract;
import lz.liulian.dc.util.ToastUtils;

public class IdentityAuthPresenter extends BasePresenter<IdentityAuthContract.View> implements IdentityAuthContract.Presenter {
    @Override
    public void setIdAuthenticate(String name, String idCard) {
        addSubscribe(create(ApiService.class).setIdAuthenticate(name, idCard), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().idAuthenticateSuccess();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
