/*
 * Loads and updates what a profile screen shows about a member. Each public method builds one
 * ApiService request, registers it with addSubscribe and forwards the parsed result to a single
 * View callback. Every failure surfaces as a toast of the server message. No method keeps state,
 * so the calls are independent of each other. The long-browse report, blacklist check, favorite
 * check, beauty auth status and verify info use the two-argument BaseObserver constructor with
 * false; the rest use the one-argument form.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.BeautyAuthStatusBean;
import com.bean.BlacklistStatusBean;
import com.bean.DynamicListBean;
import com.bean.GiftReceivedBean;
import com.bean.MemberIntroduceBean;
import com.bean.PhotoBean;
import com.bean.TagBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.UserInfoContract;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.ToastUtils;

/**
 * A member's profile: details, photos, moments, gifts received, introduction, follow and blacklist
 * state, report reasons and review state.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void getUserIfo(String mid, String targetId) {
        // Sends both the caller's mid and targetId to checkUserInfo2 and hands the whole
        // UserInfoBean to showUserInfo.
        addSubscribe(create(ApiService.class).checkUserInfo2(mid, targetId), new BaseObserver<UserInfoBean>(getView()) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                getView().showUserInfo(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void browseInfoLongTime(int targetMemberId) {
        // Success does nothing, so the view is never told the report arrived; only a failure shows
        // anything, as a toast.
        addSubscribe(create(ApiService.class).browseInfoLongTime(targetMemberId), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void addAttention(String anchorId, int op) {
        // op is passed through unchanged, but addAttentionSuccess receives no arguments, so the
        // callback does not say whether the user followed or unfollowed. VideoHomePresenter calls
        // the same endpoint with op fixed at 1.
        addSubscribe(create(ApiService.class).addAttention(anchorId, op), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().addAttentionSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void hasAddBlacklist(String blackMemberId, String operatorId) {
        // The BlacklistStatusBean is forwarded as is to the view method of the same name, which
        // decides how to show the state.
        addSubscribe(create(ApiService.class).hasAddBlacklist(blackMemberId, operatorId), new BaseObserver<BlacklistStatusBean>(getView(), false) {
            @Override
            protected void onSuccess(BlacklistStatusBean data) {
                getView().hasAddBlacklist(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void favoriteCheck(String anchorId) {
        // The server answers with a bare Integer that is passed to isFavorite unchanged; how to
        // read it is up to the view.
        addSubscribe(create(ApiService.class).favoriteCheck(anchorId), new BaseObserver<Integer>(getView(), false) {
            @Override
            protected void onSuccess(Integer data) {
                getView().isFavorite(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getReportItemList() {
        // Report reasons come from the same tag endpoint that TagListPresenter uses, selected by
        // Constants.TAG_ACCUSATION instead of the profile or hobby type.
        addSubscribe(create(ApiService.class).getTagList(Constants.TAG_ACCUSATION), new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> data) {
                getView().showReportItemList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getBeautyAuthStatus() {
        // No member id is sent, so the account this status belongs to is not chosen by this call.
        addSubscribe(create(ApiService.class).checkBeautyAuthCondition(), new BaseObserver<BeautyAuthStatusBean>(getView(), false) {
            @Override
            protected void onSuccess(BeautyAuthStatusBean data) {
                getView().showBeautyAuthStatus(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void memberPhotos(String pageIndex, String memberId) {
        // pageIndex is a String here, unlike the int page indexes of the moments and gift queries
        // below. Each page reaches showPhotos on its own, so appending pages is the view's job.
        addSubscribe(create(ApiService.class).memberPhotos(pageIndex, memberId), new BaseObserver<List<PhotoBean>>(getView()) {
            @Override
            protected void onSuccess(List<PhotoBean> data) {
                getView().showPhotos(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getVerifyInfo() {
        // Like getBeautyAuthStatus, it sends no id; the VerifyInfoBean goes to
        // getVerifyInfoSuccess.
        addSubscribe(create(ApiService.class).getVerifyInfo(), new BaseObserver<VerifyInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(VerifyInfoBean data) {
                getView().getVerifyInfoSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getMemberIntroduce(String targetMemberId) {
        addSubscribe(create(ApiService.class).getMemberIntroduce(targetMemberId), new BaseObserver<MemberIntroduceBean>(getView()) {
            @Override
            protected void onSuccess(MemberIntroduceBean data) {
                getView().getMemberIntroduceSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void momentsPageQuery(int pageIndex, String targetMemberId) {
        // The arguments are pageIndex then member id, the reverse of getReceivedGiftList. Each
        // page of DynamicListBean is delivered separately to getMomentsSuccess.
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

    @Override
    public void getReceivedGiftList(String anchorId, int pageIndex) {
        // Takes the anchor id first and the page second, matching the parameter order of
        // ApiService.getReceivedGiftList.
        addSubscribe(create(ApiService.class).getReceivedGiftList(anchorId, pageIndex), new BaseObserver<List<GiftReceivedBean>>(getView()) {
            @Override
            protected void onSuccess(List<GiftReceivedBean> data) {
                getView().showReceivedGiftList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
