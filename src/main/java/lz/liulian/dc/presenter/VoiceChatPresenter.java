/*
 * Drives a voice chat room. It loads a member's photos and profile, the gift list, the charge
 * packages and the account info, sends gifts, closes the room, and runs online checks for the user
 * or the anchor. Requests go through create, addSubscribe and a BaseObserver, and most successes
 * hand their data straight to a matching view method. The only state is netStartErrCount, shared
 * by userOnlineVerify and anchorOnlineVerify, which turns repeated online-check failures into
 * closing the room. Several lookups ignore failure, so the view keeps whatever it showed before.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.api.BaseBean;
import com.bean.AccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.GiftBean;
import com.bean.GiftSendResultBean;
import com.bean.PhotoBean;
import com.bean.UserInfoBean;

import java.util.List;

import io.reactivex.Observable;
import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VoiceChatContract;
import lz.liulian.dc.util.ToastUtils;

public class VoiceChatPresenter extends BasePresenter<VoiceChatContract.View> implements VoiceChatContract.Preseneter {
    /**
     * Passed as the last argument of the sendGift request, so every gift sent from this presenter
     * uses the same value.
     */
    public static final String TYPE_LIVE = "2";

    /**
     * Failures are dropped silently, so showPhotos is called only with a server result.
     */
    @Override
    public void memberPhotos(String userId,String billId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<PhotoBean>>> observable = apiService.memberPhotos(userId,billId);
        addSubscribe(observable, new BaseObserver<List<PhotoBean>>(getView()) {
            @Override
            protected void onSuccess(List<PhotoBean> data) {
                getView().showPhotos(data);
            }

            @Override
            protected void onFail(String message) {

            }
        });
    }

    /**
     * Uses checkUserInfo2 with the caller's type and builds the observer with false, unlike the
     * photo and gift requests. A failure leaves the view untouched.
     */
    @Override
    public void getUserIfo(String userId, String type) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<UserInfoBean>> observable = apiService.checkUserInfo2(userId,type);
        addSubscribe(observable, new BaseObserver<UserInfoBean>(getView(),false) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                getView().showUserInfo(data);
            }

            @Override
            protected void onFail(String message) {

            }
        });
    }

    @Override
    public void getGiftList() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<GiftBean>>> observable = apiService.getGiftList();
        addSubscribe(observable, new BaseObserver<List<GiftBean>>(getView()) {
            @Override
            protected void onSuccess(List<GiftBean> data) {
                getView().showGiftList(data);
            }

            @Override
            protected void onFail(String message) {

            }
        });
    }

    /**
     * The anchor and user close paths both end in closeRoomSuccess, so the view runs one teardown
     * whichever side closed. A failed close calls nothing and shows no message.
     */
    @Override
    public void closeVoiceRoomByAnchor(int billId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.closeVoiceRoomByAnchor(billId);
        addSubscribe(observable, new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().closeRoomSuccess();
            }

            @Override
            protected void onFail(String message) {

            }
        });
    }

    /**
     * Differs from the anchor close only in its endpoint and in building the observer with false.
     */
    @Override
    public void closeVoiceRoomByUser(int billId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.closeVoiceRoomByUser(billId);
        addSubscribe(observable, new BaseObserver<Object>(getView(),false) {
            @Override
            protected void onSuccess(Object data) {
                getView().closeRoomSuccess();
            }

            @Override
            protected void onFail(String message) {

            }
        });
    }


    /**
     * Counts consecutive online-check failures across both verify methods, and any success resets
     * it to 0. Example: fail, fail gives 1, then 2, and the second failure closes the room. Fail,
     * success, fail never goes past 1.
     */
    private int netStartErrCount = 0;

    /**
     * The first failure in a row only calls onlineVerifyFail. From the second failure in a row on,
     * the presenter shows a fixed long toast and calls closeRoomSuccess instead.
     */
    @Override
    public void userOnlineVerify(int billId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.userVoiceOnlineVerfiy(billId);
        addSubscribe(observable, new BaseObserver<Object>(getView(),false) {
            @Override
            protected void onSuccess(Object data) {
                netStartErrCount = 0;
            }

            @Override
            protected void onFail(String message) {
                netStartErrCount++;
                // A count above 1 means at least two failures with no success between them. The
                // return skips onlineVerifyFail, so the view gets only the close callback.
                if (netStartErrCount>1){
                    ToastUtils.showToastLong("您当前网络异常，语音通话中断");
                    getView().closeRoomSuccess();
                    return;
                }
                getView().onlineVerifyFail();
            }
        });
    }
    /**
     * Anchor counterpart with its own endpoint, but it shares the same counter and threshold.
     */
    @Override
    public void anchorOnlineVerify(int billId) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<Object>> observable = apiService.anchorVoiceOnlineVerfiy(billId);
        addSubscribe(observable, new BaseObserver<Object>(getView(),false) {
            @Override
            protected void onSuccess(Object data) {
                netStartErrCount = 0;
            }

            @Override
            protected void onFail(String message) {
                netStartErrCount++;
                if (netStartErrCount>1){
                    ToastUtils.showToastLong("您当前网络异常，语音通话中断");
                    getView().closeRoomSuccess();
                    return;
                }

                getView().onlineVerifyFail();
            }
        });
    }

    /**
     * giftCount fills the count slot, while the fixed 1 and TYPE_LIVE fill the others. The
     * GiftSendResultBean goes to sendGiftSuccess, and a failure toasts the server message.
     */
    @Override
    public void sendGift(String roomId, String userId, int giftId, int giftCount) {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<GiftSendResultBean>> observable = apiService.sendGift(roomId,userId,giftId,1,giftCount,TYPE_LIVE);
        addSubscribe(observable, new BaseObserver<GiftSendResultBean>(getView()) {
            @Override
            protected void onSuccess(GiftSendResultBean data) {
                getView().sendGiftSuccess(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Requests packages with the fixed argument 6 and reports failures through showMessage rather
     * than showToast.
     */
    @Override
    public void getChargeList() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<List<ChargeItemBean>>> observable = apiService.getChargePackageList(6);
        addSubscribe(observable, new BaseObserver<List<ChargeItemBean>>(getView()) {
            @Override
            protected void onSuccess(List<ChargeItemBean> data) {
                getView().showChargeList(data);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showMessage(message);
            }
        });
    }

    /**
     * Loads quietly: the observer is built with false and failures are ignored.
     */
    @Override
    public void getAccountlInfo() {
        ApiService apiService = create(ApiService.class);
        Observable<BaseBean<AccountInfoBean>> observable = apiService.queryAccountInfo();
        addSubscribe(observable, new BaseObserver<AccountInfoBean>(getView(),false) {
            @Override
            protected void onSuccess(AccountInfoBean data) {
                getView().showAccountInfo(data);
            }

            @Override
            protected void onFail(String message) {

            }
        });
    }


}
