/*
 * Reads and clears a member's video call cost history. One request pages through the records and
 * hands each page to showCostList. The other removes the records for that mid and reports
 * clearCostRecordSuccess. Failures become toasts, and the presenter holds no state between calls.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.VideoCallIncometBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VideoCallCostContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Video call cost records: paging and clearing them all.
 */
public class VideoCallCostPresenter extends BasePresenter<VideoCallCostContract.View> implements VideoCallCostContract.Presenter {
    @Override
    public void getVideoCallCostList(String mid, int pageIndex) {
        // Each page arrives on its own through showCostList, so merging pages is left to the view.
        addSubscribe(create(ApiService.class).getVideoCallCostList(mid, pageIndex), new BaseObserver<List<VideoCallIncometBean>>(getView()) {
            @Override
            protected void onSuccess(List<VideoCallIncometBean> data) {
                getView().showCostList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void clearVideoCallCostRecord(String mid) {
        // The response body is ignored; the view is told only that clearing worked, and emptying
        // the list it shows is up to the view.
        addSubscribe(create(ApiService.class).removeVideoCallCostRecord(mid), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().clearCostRecordSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
