/*
 * Makes two independent requests. One checks whether the user meets the beauty authentication
 * conditions and passes the status bean to the view. The other submits the application and tells
 * the view it succeeded. A failed condition check is ignored silently, while a failed application
 * shows its error as a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.BeautyAuthStatusBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.BeautyAuthContract;
import lz.liulian.dc.util.ToastUtils;

public class BeautyAuthPresenter extends BasePresenter<BeautyAuthContract.View> implements BeautyAuthContract.Presenter {

    @Override
    public void getBeautyAuthStatus() {
        // The view method named for status receives the result of the condition-check endpoint,
        // not a separate status query.
        addSubscribe(create(ApiService.class).checkBeautyAuthCondition(), new BaseObserver<BeautyAuthStatusBean>(getView()) {
            @Override
            protected void onSuccess(BeautyAuthStatusBean bean) {
               getView().showBeautyAuthStatus(bean);
            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }

    @Override
    public void applyBeautyAuth() {
        addSubscribe(create(ApiService.class).applyAuth(), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().applySuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
