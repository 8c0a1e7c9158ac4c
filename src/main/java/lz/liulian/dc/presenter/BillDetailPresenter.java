/*
 * Loads one page of bill entries for the given page number and passes the list to the view. On
 * failure the view receives null instead of a list, so showBillList must handle null as well as a
 * normal list.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.BillDetailBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.BillDetailContract;

public class BillDetailPresenter extends BasePresenter<BillDetailContract.View> implements BillDetailContract.Presenter {

    @Override
    public void getBillList(int pageNo) {
        // Unlike the other presenters here, this observer is built with an extra false argument.
        addSubscribe(create(ApiService.class).getBillList(pageNo), new BaseObserver<List<BillDetailBean>>(getView(), false) {
            @Override
            protected void onSuccess(List<BillDetailBean> billDetailBeans) {
                getView().showBillList(billDetailBeans);
            }

            @Override
            protected void onFail(String errorMsg) {
                getView().showBillList(null);
            }
        });
    }
}
