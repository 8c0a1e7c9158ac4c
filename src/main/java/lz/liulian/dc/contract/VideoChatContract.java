/*
 * Declares in-call room actions: closing the room by the anchor or the user, stopping a chat by
 * session, account info, gifts, charge items, sending gifts, online verification, face-invisible
 * tips and screenshots. Session ids are ints here, unlike the String session ids in
 * VideoCallContract.
 */
package lz.liulian.dc.contract;

import com.bean.AccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.GiftBean;
import com.bean.GiftSendResultBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class VideoChatContract {
    public interface View extends IView{
        void closeRoomSuccess();

        void showAccountInfo(AccountInfoBean accountInfoBean);

        void showGiftList(List<GiftBean> list);

        void showChargeList(List<ChargeItemBean> list);

        void sendGiftSuccess(GiftSendResultBean giftSendResultBean);

        void onlineVerifyFail();

        void requestFaceInvisibleTipsSuccess();
    }

    /**
     * The interface is spelled Preseneter, and implementers must use that exact name.
     */
    public interface Preseneter{

        void closeLiveRoomByAnchor(int sessionId);

        void stopChatByPorno(int sessionId);

        void closeLiveRoomByUser(int sessionId);

        void getAccountlInfo();

        void getGiftList();

        void getChargeList();

        void sendGift(String anchor_member_id, String call_member_id, int gift_id, int count);

        void anchorOnlineVerify(int session_id);

        void userOnlineVerify(int session_id);

        void faceInvisibleTips(int count);

        /**
         * The image is passed as a Base64 String alongside the int session id.
         */
        void screenshot(int sessionId,String imgBase64);
    }
}
