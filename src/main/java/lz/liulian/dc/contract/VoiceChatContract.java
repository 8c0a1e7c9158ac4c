/*
 * Declares in-call voice room actions: closing by the anchor or the user with an int session id,
 * account and charge info, listing and sending gifts, online verification, and loading the other
 * member's info and photos. Unlike VideoChatContract, it has no stopChatByPorno, faceInvisibleTips
 * or screenshot.
 */
package lz.liulian.dc.contract;

import com.bean.AccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.GiftBean;
import com.bean.GiftSendResultBean;
import com.bean.PhotoBean;
import com.bean.UserInfoBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class VoiceChatContract {
    public interface View extends IView{
        void closeRoomSuccess();

        void showAccountInfo(AccountInfoBean accountInfoBean);

        void showGiftList(List<GiftBean> list);

        void showChargeList(List<ChargeItemBean> list);

        void sendGiftSuccess(GiftSendResultBean giftSendResultBean);

        void onlineVerifyFail();

        void showUserInfo(UserInfoBean userInfoBean);

        void showPhotos(List<PhotoBean> photos);
    }

    /**
     * Spelled Preseneter, matching VideoChatContract, so implementers must use that name.
     */
    public interface Preseneter{

        void closeVoiceRoomByAnchor(int sessionId);

        void closeVoiceRoomByUser(int sessionId);

        void getAccountlInfo();

        void getGiftList();

        void getChargeList();

        void sendGift(String anchor_member_id, String call_member_id, int gift_id, int count);

        void anchorOnlineVerify(int session_id);

        void userOnlineVerify(int session_id);

        /**
         * Same signatures as getUserIfo and memberPhotos in UserInfoContract, both taking only
         * Strings.
         */
        void getUserIfo(String memberId,String fields);

        void memberPhotos(String pageSize, String pageIndex);
    }
}
