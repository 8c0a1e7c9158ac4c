/*
 * Sends the follow-list requests for the fans and following screens and passes each answer to the
 * view. Each call builds the API service, and addSubscribe runs it off the main thread with a
 * BaseObserver that shows loading. The status check is the one exception and passes false.
 * Successes go to view callbacks and failures are toasts, except a failed follow toggle, which
 * goes to addWatchFail.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.MemberInfo;
import com.bean.UserBean;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.FansListContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Following and followers list: paging, follow toggle, member status and video calls.
 */
public class FansPresenter extends BasePresenter<FansListContract.View> implements FansListContract.Presenter {
    @Override
    public void getFansList(int page, String type) {
        addSubscribe(create(ApiService.class).getFansList(page, type), new BaseObserver<List<UserBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserBean> data) {
                // An empty page has its own callback.
                if (data == null || data.isEmpty()) {
                    // Example: page 3 returning [] calls noFans, not showFansList with an empty
                    // list. A null list is treated the same way.
                    getView().noFans();
                } else {
                    getView().showFansList(data);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void addWatch(int userId, int cfnFlag) {
        // userId is sent as a string, and cfnFlag is passed through unchanged.
        addSubscribe(create(ApiService.class).addAttention(String.valueOf(userId), cfnFlag), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().addWatchSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                // The error message goes to the view rather than a toast, so the screen handles
                // the failed toggle itself.
                getView().addWatchFail(errorMsg);
            }
        });
    }

    @Override
    public void sendCallRequesetByUser(String mid, String anchorId) {
        // Two-argument form of the call request. Both overloads report through
        // sendVideoCallSuccess.
        addSubscribe(create(ApiService.class).sendVideoChatRequest(mid, anchorId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean data) {
                getView().sendVideoCallSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void sendCallRequestByAnchor(String memberId) {
        // One-argument form, with only the member id. It reports through the same success
        // callback.
        addSubscribe(create(ApiService.class).sendVideoChatRequest(memberId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean data) {
                getView().sendVideoCallSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getUserStatus(String memberId) {
        // false means the status check before opening a profile shows no loading view.
        addSubscribe(create(ApiService.class).queryMemberInfo(memberId), new BaseObserver<MemberInfo>(getView(), false) {
            @Override
            protected void onSuccess(MemberInfo data) {
                getView().showStatus(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
