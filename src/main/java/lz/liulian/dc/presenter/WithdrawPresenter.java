/*
 * Loads pages of withdrawal records from either the regular or the share withdrawal list into the
 * same view method. Both requests pass a fixed first argument of 1 together with the caller's
 * page.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.api.BaseBean;
import com.bean.WithdrawRecordBean;

import java.util.List;

import io.reactivex.Observable;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.WithdrawContract;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {
    @Override
    public void getWithdrawList(int page) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<WithdrawRecordBean>>> observable = apiService.getWithdrawList(1,page);
        addSubscribe(observable, new BaseObserver<List<WithdrawRecordBean>>(getView()) {
            @Override
            protected void onSuccess(List<WithdrawRecordBean> data) {
                getView().showWithdrawList(data);
            }

            // A failure calls showWithdrawList with null instead of showing a message, so the view
            // has to treat null as a failed load, distinct from an empty list.
            @Override
            protected void onFail(String message) {
                getView().showWithdrawList(null);
            }
        });
    }

    /**
     * Share counterpart, with the same argument order and the same null-on-failure contract.
     */
    @Override
    public void getShareWithDrawList(int page) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<WithdrawRecordBean>>> observable = apiService.getShareWithdrawList(1,page);
        addSubscribe(observable, new BaseObserver<List<WithdrawRecordBean>>(getView()) {
            @Override
            protected void onSuccess(List<WithdrawRecordBean> data) {
                getView().showWithdrawList(data);
            }

            @Override
            protected void onFail(String message) {
                getView().showWithdrawList(null);
            }
        });
    }
}
