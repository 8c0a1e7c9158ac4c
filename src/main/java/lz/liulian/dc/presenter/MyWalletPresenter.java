/*
 * Fetches the member's coin account with queryAccountInfo and passes the returned AccountInfoBean
 * to the wallet view's showAccountInfo unchanged.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.AccountInfoBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MyWalletContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Loads the member's coin account for the wallet screen.
 */
public class MyWalletPresenter extends BasePresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    @Override
    public void getAccountlInfo() {
        addSubscribe(create(ApiService.class).queryAccountInfo(), new BaseObserver<AccountInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(AccountInfoBean bean) {
                getView().showAccountInfo(bean);
            }

            @Override
            protected void onFail(String msg) {
                // A failed request only shows the message as a toast; showAccountInfo is not
                // called, so the view gets no callback at all.
                ToastUtils.showToast(msg);
            }
        });
    }
}
