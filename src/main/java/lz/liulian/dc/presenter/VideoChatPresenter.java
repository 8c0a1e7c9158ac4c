/*
 * Sends the requests made during a live video chat. Three ways of ending the room (anchor close,
 * user close and the obscenity stop) all lead to closeRoomSuccess, so the view cannot tell which
 * one happened. The online checks reverse the usual handling: success is silent, and failure calls
 * onlineVerifyFail instead of showing a toast. Gift sending and the recharge list depend on the
 * two constants declared at the top.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.AccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.GiftBean;
import com.bean.GiftSendResultBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.VideoChatContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * A running video chat: closing the room, gifts, in-call recharge packages, account, online
 * checks, the no-face prompt and periodic snapshots.
 */
public class VideoChatPresenter extends BasePresenter<VideoChatContract.View> implements VideoChatContract.Preseneter {
    /**
     * Scene sent with a gift given during a call, as in the voice chat.
     */
    public static final String TYPE_LIVE = "2";
    /**
     * Kind of recharge packages offered during a call, as in the voice chat.
     */
    private static final int CHARGE_TYPE_IN_CALL = 6;

    @Override
    public void closeLiveRoomByAnchor(int roomId) {
        // The view is told to close the room only after the server call succeeds, so a failed
        // request leaves the room open with just a toast.
        addSubscribe(create(ApiService.class).closeLiveRoomByAnchor(roomId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().closeRoomSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Ends the call after the peer's content was judged obscene; the screen closes as on hang-up.
     */
    @Override
    public void stopChatByPorno(int roomId) {
        addSubscribe(create(ApiService.class).stopChatByPorno(roomId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().closeRoomSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void closeLiveRoomByUser(int roomId) {
        // User-side counterpart with the same roomId and callback; only the endpoint differs.
        addSubscribe(create(ApiService.class).closeLiveRoomByUser(roomId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().closeRoomSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getAccountlInfo() {
        // Uses the observer constructor with false; the AccountInfoBean goes to showAccountInfo
        // without changes.
        addSubscribe(create(ApiService.class).queryAccountInfo(), new BaseObserver<AccountInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(AccountInfoBean data) {
                getView().showAccountInfo(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getGiftList() {
        // The whole gift catalogue is fetched in one call, with no paging and no room id.
        addSubscribe(create(ApiService.class).getGiftList(), new BaseObserver<List<GiftBean>>(getView()) {
            @Override
            protected void onSuccess(List<GiftBean> data) {
                getView().showGiftList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getChargeList() {
        // The package kind is fixed by CHARGE_TYPE_IN_CALL, so a caller cannot request a different
        // package list through this method.
        addSubscribe(create(ApiService.class).getChargePackageList(CHARGE_TYPE_IN_CALL), new BaseObserver<List<ChargeItemBean>>(getView()) {
            @Override
            protected void onSuccess(List<ChargeItemBean> data) {
                getView().showChargeList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * The screen passes the room id last; one gift is sent each time.
     */
    @Override
    public void sendGift(String mid, String anchorId, int giftId, int roomId) {
        // ApiService.sendGift takes the gift count before roomId and the scene last, so the
        // literal 1 sits between giftId and roomId; the result bean goes untouched to
        // sendGiftSuccess.
        addSubscribe(create(ApiService.class).sendGift(mid, anchorId, giftId, 1, roomId, TYPE_LIVE), new BaseObserver<GiftSendResultBean>(getView()) {
            @Override
            protected void onSuccess(GiftSendResultBean data) {
                getView().sendGiftSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void anchorOnlineVerify(int roomId) {
        // Success does nothing. Any failure, whatever its message, calls onlineVerifyFail and
        // drops the message, so the view receives no error text.
        addSubscribe(create(ApiService.class).anchorOnlineVerfiy(roomId), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                getView().onlineVerifyFail();
            }
        });
    }

    @Override
    public void userOnlineVerify(int roomId) {
        // Member-side twin of the anchor check: it calls userOnlineVerfiy and handles failure the
        // same way.
        addSubscribe(create(ApiService.class).userOnlineVerfiy(roomId), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                getView().onlineVerifyFail();
            }
        });
    }

    @Override
    public void faceInvisibleTips(int roomId) {
        // Unlike the online checks, success calls requestFaceInvisibleTipsSuccess, so anything the
        // view shows for the prompt waits for the server's answer.
        addSubscribe(create(ApiService.class).faceInvisibleTips(roomId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().requestFaceInvisibleTipsSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void screenshot(int roomId, String picFullUrl) {
        // picFullUrl is sent as given; success is ignored and only a failure shows a toast.
        addSubscribe(create(ApiService.class).screenshot(roomId, picFullUrl), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
