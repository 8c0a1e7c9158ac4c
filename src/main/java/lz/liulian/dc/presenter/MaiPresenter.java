/*
 * Serves the main view's network calls: location upload, keep-online pings, version checks,
 * greeting lists and greetings, daily sign-in, the new-user gift, video call requests, reporting,
 * quick-reply tags, chat topics, gifts and the system notice. Each method creates one ApiService
 * request, pairs it with an anonymous BaseObserver and passes both to addSubscribe, and the
 * presenter keeps no state between calls. Some observers are built with false as a second argument
 * and others without it. Several failure handlers have empty bodies, so on those paths the view
 * hears nothing back.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.GiftBean;
import com.bean.GreetedUserBean;
import com.bean.NewUserGiftBean;
import com.bean.RewardForSignBean;
import com.bean.SystemNoticeBean;
import com.bean.TagBean;
import com.bean.TopicBean;
import com.bean.UserBean;
import com.bean.VersionInfoBean;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MainContract;
import lz.liulian.dc.util.ToastUtils;

public class MaiPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void submitUserLocate(String longitude, String latitude, String city, String description) {
        // Only success reaches the view, through updateLocationSuccess. The returned body is
        // ignored, and a failure leaves the view unchanged.
        addSubscribe(create(ApiService.class).submitUserLocate(longitude, latitude, city, description), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object userLocateBean) {
                getView().updateLocationSuccess();
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void keepOnline() {
        // Both handlers are empty, so the call is fire-and-forget and nothing reaches the view
        // whatever the outcome.
        addSubscribe(create(ApiService.class).keepOnline(), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void getVersionInfo() {
        // The view receives getVersionSuccess in every outcome handled here: the bean on success,
        // and null on a server failure or a thrown error, so it must treat null as no version
        // information.
        addSubscribe(create(ApiService.class).getVersionInfo(), new BaseObserver<VersionInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(VersionInfoBean versionInfoBean) {
                getView().getVersionSuccess(versionInfoBean);
            }

            @Override
            protected void onFail(String msg) {
                getView().getVersionSuccess(null);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so BaseObserver's own error handling still happens
                // before the view is given null.
                super.onError(e);
                getView().getVersionSuccess(null);
            }
        });
    }

    @Override
    public void getGreetUserList() {
        // A failure is reported as showGreetUserList(null), so the view uses one callback for both
        // outcomes and must check for null.
        addSubscribe(create(ApiService.class).getGreetUserList(), new BaseObserver<List<UserBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserBean> userBeans) {
                getView().showGreetUserList(userBeans);
            }

            @Override
            protected void onFail(String msg) {
                getView().showGreetUserList(null);
            }
        });
    }

    @Override
    public void greet(String userId) {
        // As with keepOnline, the greeting is sent and no result is passed back to the view.
        addSubscribe(create(ApiService.class).greet(userId), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void querySignInRecord() {
        addSubscribe(create(ApiService.class).querySignInRecord(), new BaseObserver<RewardForSignBean>(getView()) {
            @Override
            protected void onSuccess(RewardForSignBean rewardForSignBean) {
                // Only a null record opens the sign dialog. For example, onSuccess(null) calls
                // showSignDialog, while onSuccess with any RewardForSignBean returns without
                // touching the view.
                if (rewardForSignBean == null) {
                    getView().showSignDialog();
                }
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void signIn() {
        // signIn and querySignInRecord are separate requests, and nothing here checks the record
        // before signing in, so that order is left to the view.
        addSubscribe(create(ApiService.class).signIn(), new BaseObserver<RewardForSignBean>(getView()) {
            @Override
            protected void onSuccess(RewardForSignBean rewardForSignBean) {
                getView().signSuccess(rewardForSignBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getGreetedUserList() {
        // A failure is dropped, so getGreetedUserListSuccess is simply not called.
        addSubscribe(create(ApiService.class).getGreetedUserList(), new BaseObserver<List<GreetedUserBean>>(getView()) {
            @Override
            protected void onSuccess(List<GreetedUserBean> userBeans) {
                getView().getGreetedUserListSuccess(userBeans);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void getNewUserGift() {
        // Unlike most methods here, a failure has its own view callback, showNewUserGiftError, so
        // the view learns of both outcomes.
        addSubscribe(create(ApiService.class).getNewUserGift(), new BaseObserver<NewUserGiftBean>(getView(), false) {
            @Override
            protected void onSuccess(NewUserGiftBean newUserGiftBean) {
                getView().showNewUserGift(newUserGiftBean);
            }

            @Override
            protected void onFail(String msg) {
                getView().showNewUserGiftError();
            }
        });
    }

    @Override
    public void sendCallRequestByAnchor(String userId) {
        // Both call request methods use overloads of sendVideoChatRequest, one taking only the
        // target user id and one taking a video id and an anchor id. Both deliver the resulting
        // VideoCallBean to the same sendVideoCallSuccess callback.
        addSubscribe(create(ApiService.class).sendVideoChatRequest(userId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean videoCallBean) {
                getView().sendVideoCallSuccess(videoCallBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void sendCallRequesetByUser(String videoId, String anchorId) {
        addSubscribe(create(ApiService.class).sendVideoChatRequest(videoId, anchorId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean videoCallBean) {
                getView().sendVideoCallSuccess(videoCallBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void reportDynamic(String activityDynamicId, String feedBackType, String text, String desc, String imgUrl, int mode, String dynamicId) {
        // Reporting uses the releaseMoments request and passes all seven arguments through in the
        // same order.
        addSubscribe(create(ApiService.class).releaseMoments(activityDynamicId, feedBackType, text, desc, imgUrl, mode, dynamicId),
                new BaseObserver<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object result) {
                        getView().reportSuccess();
                    }

                    @Override
                    protected void onFail(String msg) {
                        // reportFail is called before the toast, so the view is told first and the
                        // user then sees the server's message.
                        getView().reportFail();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    @Override
    public void getMsgLables() {
        // The tag list is requested with the fixed argument "quickReply".
        addSubscribe(create(ApiService.class).getTagList("quickReply"), new BaseObserver<List<TagBean>>(getView(), false) {
            @Override
            protected void onSuccess(List<TagBean> tagBeans) {
                // A null or empty list is dropped. For example, a response of zero tags never
                // calls queryMsgLablesSuccess, so the view is not called at all.
                if (tagBeans != null && !tagBeans.isEmpty()) {
                    getView().queryMsgLablesSuccess(tagBeans);
                }
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void getChatTopicList() {
        // Topics are forwarded even when null or empty; unlike getMsgLables, there is no check
        // here.
        addSubscribe(create(ApiService.class).getChatTopic(), new BaseObserver<List<TopicBean>>(getView(), false) {
            @Override
            protected void onSuccess(List<TopicBean> topicBeans) {
                getView().showTopicList(topicBeans);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void getGiftList() {
        // getGiftList and getSystemNotice forward their results without checks and drop failures.
        addSubscribe(create(ApiService.class).getGiftList(), new BaseObserver<List<GiftBean>>(getView()) {
            @Override
            protected void onSuccess(List<GiftBean> giftBeans) {
                getView().showGiftList(giftBeans);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void getSystemNotice() {
        addSubscribe(create(ApiService.class).getSystemNotice(), new BaseObserver<SystemNoticeBean>(getView()) {
            @Override
            protected void onSuccess(SystemNoticeBean bean) {
                getView().showSystemNotice(bean);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }
}
