/*
 * Loads invite income records by page, binds an inviter, claims the binding reward and asks
 * whether a binding exists. Each request runs through addSubscribe with a BaseObserver that shows
 * loading. getBindUID and getBindAward run in order: the reward is requested only after the bind
 * succeeds, and bindAwardSuccess receives the Integer that request returns. All failures are
 * toasts.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.InviteRecordBean;
import com.bean.QueryBindBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MyInviteListContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Invite income records, binding an inviter and claiming the binding reward.
 */
public class MyInviteListPresenter extends BasePresenter<MyInviteListContract.View> implements MyInviteListContract.Presenter {
    /**
     * descType sent with every page, as the other record lists send it.
     */
    private static final int DESC_TYPE = 1;

    @Override
    public void getInviteList(int page) {
        // Every page is sent with DESC_TYPE 1 first and the page number second.
        addSubscribe(create(ApiService.class).getInviteRecord(DESC_TYPE, page), new BaseObserver<List<InviteRecordBean>>(getView()) {
            @Override
            protected void onSuccess(List<InviteRecordBean> data) {
                getView().showInviteList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Once the inviter is bound, the binding reward is claimed; its answer closes the dialog.
     */
    @Override
    public void getBindUID(int uid) {
        addSubscribe(create(ApiService.class).getBindUID(uid), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                // This starts a second request, so the loading view hides when the bind completes
                // and shows again for the reward. If the reward request then fails, the bind stays
                // done and only a toast is shown.
                getBindAward();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getQueryBind() {
        addSubscribe(create(ApiService.class).getQueryBind(), new BaseObserver<QueryBindBean>(getView()) {
            @Override
            protected void onSuccess(QueryBindBean data) {
                // The binding answer goes to the view as received.
                getView().showQueryBind(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getBindAward() {
        addSubscribe(create(ApiService.class).getBindAward(), new BaseObserver<Integer>(getView()) {
            @Override
            protected void onSuccess(Integer data) {
                // The Integer from the reward answer goes to the view unchanged.
                getView().bindAwardSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
