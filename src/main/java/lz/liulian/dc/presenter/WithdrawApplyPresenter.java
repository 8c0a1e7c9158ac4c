/*
 * Submits withdrawal requests and binds payout accounts. The two apply methods differ only in
 * endpoint, one for member cash and one for promotion cash, and both report cashApplySuccess. The
 * two bind methods send either Alipay or bank card details, and both report bindInfoSuccess. Each
 * failure toasts the server message and leaves the view untouched.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.api.BaseBean;

import io.reactivex.Observable;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.WithdrawApplyContract;
import lz.liulian.dc.util.ToastUtils;

public class WithdrawApplyPresenter extends BasePresenter<WithdrawApplyContract.View> implements WithdrawApplyContract.Presenter {

    /**
     * cashAmount is passed through as text, with no parsing or range check here, alongside the
     * chosen cashId.
     */
    @Override
    public void memberCashApply(int cashId,  String cashAmount) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.memberCashApply(cashId, cashAmount);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().cashApplySuccess();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Same as memberCashApply except for the promotion endpoint. The view receives the same
     * callback, so it cannot tell from the callback which balance the withdrawal came from.
     */
    @Override
    public void promotionCashApply(int cashId, String cashAmount) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.promotionCashApply(cashId, cashAmount);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().cashApplySuccess();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * The account, real name, ID card number and phone are forwarded unchecked. On success the
     * view gets bindInfoSuccess, the same callback the bank binding uses.
     */
    @Override
    public void bindAlipayInfo(String account, String trueName, String idCard, String phone) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.bindAlipayInfo(account, trueName, idCard, phone);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().bindInfoSuccess();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }


    /**
     * The card number, holder name, bank name and bankLoc are passed in that order.
     */
    @Override
    public void bindBankInfo(String cardNum, String trueName, String bankName, String bankLoc) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.bindBankInfo(cardNum, trueName, bankName,bankLoc);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().bindInfoSuccess();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
