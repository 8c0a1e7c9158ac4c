/*
 * Fetches one page of sign-in reward records per call with getSignRecord and passes the list to
 * showSignRecordList. A failed page is only shown as a toast, and the view gets no callback.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.RewardForSignBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.SignRewardContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Pages through the member's sign-in reward records.
 */
public class SignRewardPresenter extends BasePresenter<SignRewardContract.View> implements SignRewardContract.Presenter {
    @Override
    public void getSignRecord(int page_index) {
        // page_index goes to the server unchanged; the presenter keeps no page counter, so the
        // caller tracks which page comes next.
        addSubscribe(create(ApiService.class).getSignRecord(page_index), new BaseObserver<List<RewardForSignBean>>(getView()) {
            @Override
            protected void onSuccess(List<RewardForSignBean> list) {
                getView().showSignRecordList(list);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
