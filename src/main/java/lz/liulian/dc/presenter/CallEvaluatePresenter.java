/*
 * Backs a call evaluation view. It loads three tag lists by type key, submits a rating with tags,
 * text, star level and tip, fetches call revenue, and checks, adds or removes a blacklist entry
 * for the other user. Each call is an independent request registered through addSubscribe, and
 * results reach the view only through its matching callbacks. Null or empty tag lists are dropped
 * before the view sees them. Failures of the tag and blacklist-status lookups are ignored
 * silently, while the other requests show their error as a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.BlacklistStatusBean;
import com.bean.RevenueBean;
import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.CallEvaluateContract;
import lz.liulian.dc.util.ToastUtils;

public class CallEvaluatePresenter extends BasePresenter<CallEvaluateContract.View> implements CallEvaluateContract.Presenter {

    @Override
    public void getLikeTagList() {
        // The key "evaluateLabel" selects these tags; getDislikeTagList and getReportItemList call
        // the same endpoint with "evaluateLabelBad" and "accusationType".
        addSubscribe(create(ApiService.class).getTagList("evaluateLabel"), new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> tagBeans) {
                // A null or empty list returns early, so the view is never asked to show an empty
                // tag list and keeps its previous contents.
                if (tagBeans == null || tagBeans.isEmpty()) return;
                getView().showLikeTagList(tagBeans);
            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }

    @Override
    public void getDislikeTagList() {
        addSubscribe(create(ApiService.class).getTagList("evaluateLabelBad"), new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> tagBeans) {
                if (tagBeans == null || tagBeans.isEmpty()) return;
                getView().showDislikeTagList(tagBeans);
            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }

    @Override
    public void commitEvaluate(String observeUserId, String tagIds, String evaluateContent, String starLevel, String gaveTipMoneyAmount) {
        // All five values are forwarded as strings unchanged, so the caller must already have
        // joined tagIds into one string, and the tip amount is not checked here.
        addSubscribe(create(ApiService.class).commitCallEvaluate(observeUserId, tagIds, evaluateContent, starLevel, gaveTipMoneyAmount), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().commitSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getRevenue(String userId) {
        addSubscribe(create(ApiService.class).getCallRevenue(userId), new BaseObserver<RevenueBean>(getView()) {
            @Override
            protected void onSuccess(RevenueBean revenueBean) {
                // A failed revenue lookup shows a toast, unlike the silent tag and
                // blacklist-status lookups.
                getView().getRevenueSuccess(revenueBean);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void hasAddBlacklist(String observeUserId, String userId) {
        // observeUserId and userId are passed in the same order here and in addToBlacklist.
        addSubscribe(create(ApiService.class).hasAddBlacklist(observeUserId, userId), new BaseObserver<BlacklistStatusBean>(getView()) {
            @Override
            protected void onSuccess(BlacklistStatusBean blacklistStatusBean) {
                getView().hasAddBlacklist(blacklistStatusBean);
            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }

    @Override
    public void addToBlacklist(String observeUserId, String userId) {
        addSubscribe(create(ApiService.class).addBlacklist(observeUserId, userId), new BaseObserver<Object> (getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().addToBlacklistSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void removeFromBlacklist(String blackUserId) {
        // Removal takes only the blacklisted user's id and goes to the same endpoint that
        // BlacklistPresenter calls with a converted int id. The view callback receives no
        // argument.
        addSubscribe(create(ApiService.class).removeBlacklist(blackUserId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
               getView().removeFromBlacklistSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getReportItemList() {
        addSubscribe(create(ApiService.class).getTagList("accusationType"), new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> tagBeans) {
                // Report reasons get the same null and empty guard as the evaluation tags.
                if (tagBeans == null || tagBeans.isEmpty()) return;
                getView().showReportItemList(tagBeans);
            }

            @Override
            protected void onFail(String errorMsg) {
                
            }
        });
    }
}
