/*
 * Pages through recommended members and sends a greeting to one of them, for a view that
 * implements ActiveContract.RecomendView. List failures reach the view through
 * getRecomendListFail. A failed greeting is only shown as a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.RecommendBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.ActiveContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Recommended ("active") members: paging and greeting one of them.
 */
public class RecomendPresenter extends BasePresenter<ActiveContract.RecomendView> implements ActiveContract.Presenter {
    @Override
    public void getRecommendList(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to getRecommendlist unchanged; each call yields one page, and
        // the presenter keeps no earlier pages.
        addSubscribe(create(ApiService.class).getRecommendlist(pageIndex, pageSize), new BaseObserver<List<RecommendBean>>(getView()) {
            @Override
            protected void onSuccess(List<RecommendBean> data) {
                getView().getRecomendListSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                getView().getRecomendListFail(errorMsg);
            }
        });
    }

    @Override
    public void greet(String mid, int anchorId) {
        // The caller's mid and the anchorId go to greet as given; greetSuccess carries no data, so
        // the view must remember whom it greeted.
        addSubscribe(create(ApiService.class).greet(mid, anchorId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().greetSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
