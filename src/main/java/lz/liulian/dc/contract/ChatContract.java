/*
 * Serves the one-to-one chat screen: the Presenter loads the peer's user info, status, photos,
 * voice list, gifts and prices, and sends video or voice call requests, gifts, follows, blacklist
 * changes, photo invites and accost marks. Most requests have a matching View callback.
 * inviteUploadPhoto and markAccost have none.
 */
package lz.liulian.dc.contract;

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

import lz.liulian.dc.base.IView;

public class ChatContract {

    public interface Presenter {

        void getUserIfo(String account, String phone);

        /**
         * Video calls go either through this method with only the account or through
         * sendCallRequesetByUser with an added type, and sendVideoCallSuccess is the one video
         * call callback.
         */
        void sendCallRequestByAnchor(String account);

        void sendCallRequesetByUser(String account, String type);

        void getUserStatus(String account);

        void getGiftList();

        void queryMemberInfo();

        /**
         * The price query is keyed by an int medicalType, and queryPriceMsgSuccess receives a
         * plain int price.
         */
        void queryPriceMsg(int medicalType);

        void addAttention(String account, int code);

        void getMyVoiceList(int id);

        void getBeforeCallVideoType(int medicalId);

        void addToBlacklist(String userId, String targetId);

        void removeFromBlacklist(String userId);

        /**
         * A gift send passes medicalId, presentId and a count num, and a GiftSendResultBean comes
         * back through sendGiftSuccess.
         */
        void sendGift(String medicalId, String presentId, int num);

        void memberPhotos(String memberId, String photoType);

        /**
         * sendVoiceChatRequest is overloaded: this form takes only a target user ID, while the
         * next takes an account plus a type, like the video call pair.
         */
        void sendVoiceChatRequest(String targetUserId);

        void sendVoiceChatRequest(String account, String type);

        void inviteUploadPhoto(int preciseUserId);

        void markAccost(int preciseType);

        void getAccountInfo();
    }

    public interface View extends IView {

        void showUserInfo(UserInfoBean bean);

        void showGiftList(List<GiftBean> list);

        void sendVideoCallSuccess(VideoCallBean bean);

        void showStatus(MemberInfo bean);

        void queryMemberInfoSuccess(MemberInfo info);

        void queryPriceMsgSuccess(int price);

        void addAttentionSuccess();

        void addToBlacklistSuccess();

        void removeFromBlacklistSuccess();

        void showMyVoiceList(List<RecordBean> list);

        void beforeCallVideoType(BeforeCallVideoBean bean);

        void sendGiftSuccess(GiftSendResultBean lease);

        void showPhotos(List<PhotoBean> result);

        void sendVoiceCallSuccess(VideoCallBean bean);

        void showAccountInfo(AccountInfoBean bean);
    }
}
