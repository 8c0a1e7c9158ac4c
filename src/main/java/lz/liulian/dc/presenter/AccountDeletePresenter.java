/*
 * Sends the account-deletion request through the API service. On success it tells the view that
 * deletion is done; on failure it shows the error message as a toast. The subscription is
 * registered with addSubscribe from the base presenter.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.AccountDeleteContract;
import lz.liulian.dc.util.ToastUtils;

public class AccountDeletePresenter extends BasePresenter<AccountDeleteContract.View> implements AccountDeleteContract.Presenter {

    @Override
    public void setAccountDelete() {
        addSubscribe(create(ApiService.class).setAccountDelete(), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().accountDeleteSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
