/*
 * Loads what a withdrawal screen needs: the member or promotion cash account info, and the list of
 * cash-out methods stored as tags under "cashWay". Both account methods deliver to the same view
 * callback getAccountInfo, so the callback alone does not say which account the data belongs to.
 * Every failure is toasted with the server message.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.api.BaseBean;
import com.bean.CashAccountInfoBean;
import com.bean.TagBean;

import java.util.List;

import io.reactivex.Observable;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.WithdrawalContract;
import lz.liulian.dc.util.ToastUtils;

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.View> implements WithdrawalContract.Presenter {
    /**
     * The member account info goes to getAccountInfo exactly as returned, with no null or content
     * check here.
     */
    @Override
    public void getMemberCashAccountInfo() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<CashAccountInfoBean>> observable = apiService.getMemberCashAccountInfo();
        addSubscribe(observable, new BaseObserver<CashAccountInfoBean>(getView()) {
            @Override
            protected void onSuccess(CashAccountInfoBean data) {
                getView().getAccountInfo(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Same as getMemberCashAccountInfo except for the promotion endpoint.
     */
    @Override
    public void getPromotionCashAccountInfo() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<CashAccountInfoBean>> observable = apiService.getPromotionCashAccountInfo();
        addSubscribe(observable, new BaseObserver<CashAccountInfoBean>(getView()) {
            @Override
            protected void onSuccess(CashAccountInfoBean data) {
                getView().getAccountInfo(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * A null or empty tag list is still passed on. The voice signature samples are filtered for
     * this case, but these tags are not.
     */
    @Override
    public void getWithdrawalTagList() {
        ApiService apiService = create(ApiService.class);
        // The returned tags go straight to getWithdrawalList.
        Observable<BaseBean<List<TagBean>>> observable = apiService.getTagList("cashWay");
        addSubscribe(observable, new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> data) {
                getView().getWithdrawalList(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
