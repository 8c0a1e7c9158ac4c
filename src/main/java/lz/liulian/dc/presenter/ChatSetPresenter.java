/*
 * Backs the chat settings screen: it checks and changes blacklist state, loads the target's
 * profile, follows or unfollows, loads report reasons and checks whether an anchor is a favorite.
 * Each method sends one ApiService request through addSubscribe and forwards the result to a
 * ChatSetContract.View callback. The blacklist add and remove calls and the follow call toast
 * server errors, while the lookups give the view no callback on failure.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.BlacklistStatusBean;
import com.bean.TagBean;
import com.bean.UserInfoBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.ChatSetContract;
import lz.liulian.dc.util.ToastUtils;

public class ChatSetPresenter extends BasePresenter<ChatSetContract.View> implements ChatSetContract.Presenter {
    @Override
    public void hasAddBlacklist(String userId, String anchorId) {
        // Blacklist status is requested with both the user and anchor ids and passes false to
        // BaseObserver, unlike the change calls below.
        addSubscribe(create(ApiService.class).hasAddBlacklist(userId, anchorId), new BaseObserver<BlacklistStatusBean>(getView(), false) {
            @Override
            protected void onSuccess(BlacklistStatusBean data) {
                getView().hasAddBlacklist(data);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void addToBlacklist(String reasonType, String anchorId) {
        // Same add and remove requests as in ChatPresenter; only the view contract that receives
        // the result differs.
        addSubscribe(create(ApiService.class).addBlacklist(reasonType, anchorId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().addToBlacklistSuccess();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void removeFromBlacklist(String anchorId) {
        addSubscribe(create(ApiService.class).removeBlacklist(anchorId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().removeFromBlacklistSuccess();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /*查询用户信息*/
    @Override
    public void getUserIfo(String userId, String targetId) {
        // Profile lookup with the current and target ids; a failure produces no view callback.
        addSubscribe(create(ApiService.class).checkUserInfo2(userId, targetId), new BaseObserver<UserInfoBean>(getView()) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                getView().showUserInfo(userInfoBean);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    /* 真人关注或取消 */
    @Override
    public void addAttention(String memberId, int type) {
        // Sends memberId and type unchanged, and both follow and unfollow report through
        // addAttentionSuccess.
        addSubscribe(create(ApiService.class).addAttention(memberId, type), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().addAttentionSuccess();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getReportItemList() {
        // Report reasons come from the tag list of kind "accusationType"; a null or empty list
        // skips showReportItemList entirely.
        addSubscribe(create(ApiService.class).getTagList("accusationType"), new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> data) {
                if (data != null && !data.isEmpty()) {
                    getView().showReportItemList(data);
                }
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void favoriteCheck(String anchorId) {
        // The raw Integer from the server goes to isFavorite without being turned into a boolean,
        // so the view interprets its value.
        addSubscribe(create(ApiService.class).favoriteCheck(anchorId), new BaseObserver<Integer>(getView()) {
            @Override
            protected void onSuccess(Integer integer) {
                getView().isFavorite(integer);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }
}
