/*
 * Backs the search screen. searchAnchor pages results for a keyword, getSearchRecommendAnchor
 * loads suggested members, addWatch follows or unfollows, and two methods start a video call. Each
 * method makes one ApiService request and reports to the view. Follow failures go to addWatchFail,
 * and every other failure is only a toast. Both call methods end in the same sendVideoCallSuccess
 * callback, so the view cannot tell them apart by the callback.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.UserBean;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.SearchContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Member search: results by keyword, suggested members, follow toggle and video calls.
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * op is passed to addAttention unchanged and selects the direction of the toggle; the success
     * and failure callbacks are the same for both directions.
     */
    @Override
    public void addWatch(String anchorId, int op) {
        addSubscribe(create(ApiService.class).addAttention(anchorId, op), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().addWatchSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                getView().addWatchFail(errorMsg);
            }
        });
    }

    /**
     * keyWords and pageIndex pass through unchanged, so an empty keyword is not filtered out here.
     */
    @Override
    public void searchAnchor(String keyWords, int pageIndex) {
        addSubscribe(create(ApiService.class).searchAnchor(keyWords, pageIndex), new BaseObserver<List<UserBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserBean> data) {
                getView().getSearchAnchorListSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getSearchRecommendAnchor() {
        addSubscribe(create(ApiService.class).getSearchRecommendAnchor(), new BaseObserver<List<UserBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserBean> data) {
                getView().getRecommendAnchorSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Uses the one-argument sendVideoChatRequest with only the target member id, while
     * sendCallRequesetByUser calls the two-argument overload that also sends the caller's mid.
     */
    @Override
    public void sendCallRequestByAnchor(String memberId) {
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
    public void sendCallRequesetByUser(String mid, String anchorId) {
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
}
