/*
 * Four independent requests, each built from ApiService and registered with addSubscribe, whose
 * results go to a matching view callback; every failure is shown as a toast of the server message.
 * No state is shared between the calls, so they can be made in any order. Signing in and querying
 * the sign-in record both yield a RewardForSignBean but reach different view methods.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.RewardForSignBean;
import com.bean.TaskListBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.TaskRewardContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Tasks and sign-in: the task list, signing in, the sign-in record and claiming a task's reward.
 */
public class TaskRewardPresenter extends BasePresenter<TaskRewardContract.View> implements TaskRewardContract.Presenter {
    @Override
    public void getTaskList() {
        addSubscribe(create(ApiService.class).getTaskList(), new BaseObserver<TaskListBean>(getView()) {
            @Override
            protected void onSuccess(TaskListBean data) {
                getView().showTaskList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void signIn() {
        // The sign-in result reaches signSuccess, while the record query below delivers the same
        // bean type to showSignInfo, so the view can tell a fresh sign-in from a status refresh.
        addSubscribe(create(ApiService.class).signIn(), new BaseObserver<RewardForSignBean>(getView()) {
            @Override
            protected void onSuccess(RewardForSignBean data) {
                getView().signSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void querySignInRecord() {
        addSubscribe(create(ApiService.class).querySignInRecord(), new BaseObserver<RewardForSignBean>(getView()) {
            @Override
            protected void onSuccess(RewardForSignBean data) {
                getView().showSignInfo(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void receiveAward(int id, String taskType) {
        // The response body is ignored and receiveAwardSuccess gets no arguments, so the callback
        // itself does not say which id or taskType was claimed.
        addSubscribe(create(ApiService.class).receiveAward(id, taskType), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().receiveAwardSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
