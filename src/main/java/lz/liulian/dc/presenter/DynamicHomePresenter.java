/*
 * Sends the moments requests of the feed and member pages and hands each answer to the view. Each
 * method builds the API service with create. addSubscribe then runs the call off the main thread,
 * adds it to the presenter's disposables and delivers the result on the main thread through a
 * BaseObserver. List, greet and delete show the loading view, while react, like, location and
 * browse pass false and run without it. Every failure only shows a toast with its message.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.DynamicListBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.DynamicHomeContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Moments feed and a member's moments: list, react, like, greet, browse, delete and location.
 */
public class DynamicHomePresenter extends BasePresenter<DynamicHomeContract.View> implements DynamicHomeContract.Presenter {
    @Override
    public void getDynamicList(int page) {
        // One page of the feed. It uses the same getMomentsSuccess callback as momentsPageQuery,
        // so the view handles both alike.
        addSubscribe(create(ApiService.class).getMomentsList(page), new BaseObserver<List<DynamicListBean>>(getView()) {
            @Override
            protected void onSuccess(List<DynamicListBean> data) {
                getView().getMomentsSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void momentsPronounce(int momentsId, String type) {
        // false means no loading view for a reaction. The type string is passed through unchanged.
        addSubscribe(create(ApiService.class).pronounceMoments(momentsId, type), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                getView().pronounceSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * The screens pass the moment's id and 1 to like or 0 to unlike, so this likes the moment
     * itself (moments/like), not one of its comments.
     */
    @Override
    public void momentsCommentLike(int momentsId, int likeFlag) {
        addSubscribe(create(ApiService.class).likeMoments(momentsId, likeFlag), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                getView().likeSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void greet(String mid, int anchorId) {
        // Greeting shows the loading view, unlike the other small actions here.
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

    @Override
    public void submitUserLocate(String province, String city, String latitude, String longitude) {
        // Province, city and coordinates are sent as the strings given, with no loading view.
        addSubscribe(create(ApiService.class).submitUserLocate(province, city, latitude, longitude), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                getView().updateLocationSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void momentsBrowse(int momentsId) {
        // Browse reports without a loading view, but a failure still shows a toast.
        addSubscribe(create(ApiService.class).momentsBrowse(momentsId), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                getView().browseSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void deleteDynamic(int momentsId) {
        addSubscribe(create(ApiService.class).deleteMoments(momentsId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                // momentsId comes from the method's argument, so the view learns which moment was
                // deleted even though the answer's data is unused.
                getView().deleteSuccess(momentsId);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void momentsPageQuery(int pageIndex, String targetMemberId) {
        // One member's moments, by page and target member id. It reports through the same callback
        // as the feed.
        addSubscribe(create(ApiService.class).momentsPageQuery(pageIndex, targetMemberId), new BaseObserver<List<DynamicListBean>>(getView()) {
            @Override
            protected void onSuccess(List<DynamicListBean> data) {
                getView().getMomentsSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
