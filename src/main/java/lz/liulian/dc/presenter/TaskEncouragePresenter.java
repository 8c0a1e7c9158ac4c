/*
 * Fetches one page of task reward records for a page index and type, passing the list to
 * showEncourageList and showing a toast on failure. The presenter keeps no fields, so each call is
 * a fresh request and nothing carries over between pages.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.TaskListBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.TaskEncourageContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Pages through the reward records of one task type ("daily" or "newbie").
 */
public class TaskEncouragePresenter extends BasePresenter<TaskEncourageContract.View> implements TaskEncourageContract.Presenter {
    @Override
    public void getTaskRewardList(int page_index, String type) {
        // page_index and type go to the request unchanged, so the caller tracks which page comes
        // next.
        addSubscribe(create(ApiService.class).getTaskRewardList(page_index, type), new BaseObserver<List<TaskListBean.TaskBean>>(getView()) {
            @Override
            protected void onSuccess(List<TaskListBean.TaskBean> list) {
                getView().showEncourageList(list);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
