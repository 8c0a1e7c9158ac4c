package lz.liulian.dc.presenter;

import com.api.ApiService;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VisitorContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * How many members have visited one's profile.
 */
public class VisitorPresenter extends BasePresenter<VisitorContract.View> implements VisitorContract.Presenter {
    @Override
    public void getVisitorAmount() {
        addSubscribe(create(ApiService.class).getVisitorAmount(), new BaseObserver<Integer>(getView(), false) {
            @Override
            protected void onSuccess(Integer data) {
                getView().showVisitorAmount(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
