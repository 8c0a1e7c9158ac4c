/*
 * Loads one page of the integral list and passes it to the view, while a failed request is not
 * forwarded to the view.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.IntegralBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.IntegralContract;

public class IntegralPresenter extends BasePresenter<IntegralContract.View> implements IntegralContract.Presenter {
    /**
     * Sent as the first argument of the only request in this class, together with a fixed 2 and
     * the caller's page.
     */
    public static final int SORT_BY_TIME = 1;

    @Override
    public void getIntegralList(int page) {
        addSubscribe(create(ApiService.class).getIntegralList(SORT_BY_TIME, 2, page), new BaseObserver<List<IntegralBean>>(getView()) {
            @Override
            protected void onSuccess(List<IntegralBean> integralBeans) {
                getView().showIntegralList(integralBeans);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }
}
