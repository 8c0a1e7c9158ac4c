/*
 * Serves the chat screen by turning each user action into one ApiService request registered
 * through addSubscribe and routing the result to a ChatContract.View callback. It covers gifts,
 * blacklist changes, video and voice call requests, photo and profile lookups, following, voice
 * recordings, pre-call checks, pricing, member and account info, and marking a greeting as signed.
 * Actions such as gifts, calls and blacklist changes toast the server message on failure, while
 * several lookups report nothing to the view when they fail. Video and voice calls each come in an
 * anchor form taking a user id and a member form taking a type and target id.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.AccountInfoBean;
import com.bean.BeforeCallVideoBean;
import com.bean.GiftBean;
import com.bean.GiftSendResultBean;
import com.bean.MemberInfo;
import com.bean.PhotoBean;
import com.bean.RecordBean;
import com.bean.UserInfoBean;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.ChatContract;
import lz.liulian.dc.util.ToastUtils;

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {
    /**
     * Scene type strings; TYPE_MESSAGE_CHAT is the last argument of every gift sent from this
     * presenter, and TYPE_LIVE is not used inside it.
     */
    public static final String TYPE_MESSAGE_CHAT = "1";
    public static final String TYPE_LIVE = "2";

    @Override
    public void getGiftList() {
        // A failed gift-list load gives the view no showGiftList call.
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
    public void sendGift(String memberId, String giftId, int count) {
        // Besides member, gift and count, the request sends the fixed values 1 and 0 and
        // TYPE_MESSAGE_CHAT, so every gift sent from here carries the same scene type.
        addSubscribe(create(ApiService.class).sendGift(memberId, giftId, count, 1, 0, TYPE_MESSAGE_CHAT), new BaseObserver<GiftSendResultBean>(getView()) {
            @Override
            protected void onSuccess(GiftSendResultBean giftSendResultBean) {
                getView().sendGiftSuccess(giftSendResultBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void addToBlacklist(String reasonType, String anchorId) {
        // The reason type is sent with the anchor id; the response body is discarded, so the view
        // only learns that the change succeeded.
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

    /**
     *  主播发起视频请求
     *  拨打视频
     * @param userId
     */
    @Override
    public void sendCallRequestByAnchor(String userId) {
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
    /**
     *  主播发起语音请求
     *
     * @param userId
     */
    @Override
    public void sendVoiceChatRequest(String userId) {
        // Voice requests reuse VideoCallBean as the response type but report through
        // sendVoiceCallSuccess, so the view tells voice from video by the callback, not by the
        // bean.
        addSubscribe(create(ApiService.class).sendVoiceChatRequest(userId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean videoCallBean) {
                getView().sendVoiceCallSuccess(videoCallBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }


    @Override
    public void sendCallRequesetByUser(String type,String targetId) {
        // The member-side request uses the two-argument sendVideoChatRequest but lands on the same
        // sendVideoCallSuccess callback as the anchor form above.
        addSubscribe(create(ApiService.class).sendVideoChatRequest(type,targetId), new BaseObserver<VideoCallBean>(getView()) {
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
    public void sendVoiceChatRequest( String type,String targetId) {
        // Two-argument form of sendVoiceChatRequest for the member side; result and error handling
        // match the one-argument version.
        addSubscribe(create(ApiService.class).sendVoiceChatRequest(type, targetId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean videoCallBean) {
                getView().sendVoiceCallSuccess(videoCallBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void inviteUploadPhoto(int memberId) {
        addSubscribe(create(ApiService.class).inviteUploadPhoto(memberId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                // The server response itself is the message: when non-null its toString is
                // toasted, and the view gets no callback at all.
                if (o != null) {
                    ToastUtils.showToast(o.toString());
                }
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /*
     * 查询用户相册
     * **/
    @Override
    public void memberPhotos(String userId,String targetId) {
        addSubscribe(create(ApiService.class).memberPhotos(userId,targetId), new BaseObserver<List<PhotoBean>>(getView()) {
            @Override
            protected void onSuccess(List<PhotoBean> photoInfoList) {
                getView().showPhotos(photoInfoList);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }


    /*查询用户信息*/
    @Override
    public void getUserIfo(String userId, String targetId) {
        // Looks up the profile via checkUserInfo2 with both the current and target ids; a failure
        // leaves the view without a showUserInfo call.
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
        // The type argument is forwarded unchanged and the same addAttentionSuccess callback fires
        // for either value, so the view must track whether it followed or unfollowed.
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
    public void getMyVoiceList(int page) {
        // Pages through the member's own published voice recordings; the page number is sent as
        // given and errors are toasted.
        addSubscribe(create(ApiService.class).getMyReleaseVoiceList(page), new BaseObserver<List<RecordBean>>(getView()) {
            @Override
            protected void onSuccess(List<RecordBean> data) {
                getView().showMyVoiceList(data);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getBeforeCallVideoType(int userId) {
        // Fetches a BeforeCallVideoBean for the given user id and hands it to beforeCallVideoType;
        // errors are toasted rather than passed to the view.
        addSubscribe(create(ApiService.class).getBeforeCallVideoType(userId), new BaseObserver<BeforeCallVideoBean>(getView()) {
            @Override
            protected void onSuccess(BeforeCallVideoBean data) {
                getView().beforeCallVideoType(data);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void queryPriceMsg(int type) {
        // Price query for the given type; like the quiet lookups below, it passes false to
        // BaseObserver and ignores failures.
        addSubscribe(create(ApiService.class).queryPriceMsg(type), new BaseObserver<Integer>(getView(), false) {
            @Override
            protected void onSuccess(Integer data) {
                getView().queryPriceMsgSuccess(data);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void queryMemberInfo() {
        // Passes null as the id, unlike getUserStatus, which passes a concrete id, and reports
        // through queryMemberInfoSuccess instead of showStatus.
        addSubscribe(create(ApiService.class).queryMemberInfo(null), new BaseObserver<MemberInfo>(getView(), false) {
            @Override
            protected void onSuccess(MemberInfo data) {
                getView().queryMemberInfoSuccess(data);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void getUserStatus(String id) {
        addSubscribe(create(ApiService.class).queryMemberInfo(id), new BaseObserver<MemberInfo>(getView(), false) {
            @Override
            protected void onSuccess(MemberInfo data) {
                getView().showStatus(data);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }


    /*签收招呼*/
    @Override
    public void markAccost(int accostId) {
        // Both callbacks are empty, so the outcome of marking the greeting never reaches the view.
        addSubscribe(create(ApiService.class).markAccost(accostId), new BaseObserver<String>(getView(), false) {
            @Override
            protected void onSuccess(String result) {

            }

            @Override
            protected void onFail(String msg) {
            }
        });
    }

    @Override
    public void getAccountInfo() {
        // Account info goes straight to showAccountInfo; failures give the view no callback.
        addSubscribe(create(ApiService.class).queryAccountInfo(), new BaseObserver<AccountInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(AccountInfoBean data) {
                getView().showAccountInfo(data);
            }

            @Override
            protected void onFail(String msg) {
            }
        });
    }
}
