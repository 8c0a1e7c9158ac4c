/*
 * Loads recharge records for a month page by page and clears the record history, reporting each
 * success to a ChargeRecordContract.View callback; failures produce no view callback.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.ChargeRecordBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.ChargeRecordContract;

public class ChargeRecordPresenter extends BasePresenter<ChargeRecordContract.View> implements ChargeRecordContract.Presenter{
    @Override
    public void getChargeRecordList(String month,int page) {
        // The middle argument is fixed at 1, between the caller's month and page, and only this
        // list request passes false to BaseObserver.
        addSubscribe(create(ApiService.class).getChargeRecordList(month,1,page), new BaseObserver<List<ChargeRecordBean>>(getView(), false) {
            @Override
            protected void onSuccess(List<ChargeRecordBean> data) {
                getView().showChargeRecordList(data);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void clearChargeRecord() {
        // The response body is ignored; any successful response triggers clearRecordSuccess.
        addSubscribe(create(ApiService.class).removeChargeRecord(), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().clearRecordSuccess();
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }
}
