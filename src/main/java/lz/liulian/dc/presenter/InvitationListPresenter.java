/*
 * Loads invitation data for the view through three independent requests: invited users filtered by
 * page and a start and end time, the detail of one invited user, and today's income. Each request
 * is handed with its own observer to addSubscribe from BasePresenter. Each success goes to a
 * matching view callback, and each failure message is shown as a toast. The methods share no
 * state, so they can be called in any order.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.InvitedInfoBean;
import com.bean.InvitedUsersBean;
import com.bean.TodayIncomeBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.InvitationListContract;
import lz.liulian.dc.util.ToastUtils;

public class InvitationListPresenter extends BasePresenter<InvitationListContract.View> implements InvitationListContract.Presenter {
    @Override
    public void queryInviteUsers(int page, String startTime, String endTime) {
        // The time strings are passed through unchanged, so their format is whatever
        // ApiService.queryInviteUsers accepts.
        addSubscribe(create(ApiService.class).queryInviteUsers(page, startTime, endTime), new BaseObserver<List<InvitedUsersBean>>(getView()) {
            @Override
            protected void onSuccess(List<InvitedUsersBean> invitedUsersBeans) {
                getView().inviteUsers(invitedUsersBeans);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getInviteUserDetail(final int userId) {
        addSubscribe(create(ApiService.class).getInviteUserDetail(userId), new BaseObserver<InvitedInfoBean>(getView()) {
            @Override
            protected void onSuccess(InvitedInfoBean invitedInfoBeans) {
                getView().inviteUserDetail(invitedInfoBeans);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void queryTodayIncome() {
        addSubscribe(create(ApiService.class).todayIncome(), new BaseObserver<TodayIncomeBean>(getView()) {
            @Override
            protected void onSuccess(TodayIncomeBean todayIncomeBean) {
                getView().todayIncome(todayIncomeBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
