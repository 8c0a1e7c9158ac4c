/*
 * Backs the main screen: gifts, call requests, keep-online, sign-in, version check, greeting lists
 * and topics, location upload, new-user gift, system notice, reporting and message labels.
 * keepOnline and greet have no matching View callback. Sign-in has both a dialog trigger and a
 * success callback that carries a RewardForSignBean.
 */
package lz.liulian.dc.contract;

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

import lz.liulian.dc.base.IView;

public class MainContract {

    public interface Presenter {

        void getGiftList();

        void sendCallRequestByAnchor(String account);

        void sendCallRequesetByUser(String account, String type);

        void keepOnline();

        void signIn();

        void getVersionInfo();

        void querySignInRecord();

        void getGreetUserList();

        void getChatTopicList();

        /**
         * greet here takes only toUserId, whereas ActiveContract and DynamicHomeContract also pass
         * a MsgType.
         */
        void greet(String toUserId);

        void submitUserLocate(String latitude, String longitude, String city, String address);

        /**
         * The outcome reaches the View as either showNewUserGift with the result or
         * showNewUserGiftError with no details.
         */
        void getNewUserGift();

        void getSystemNotice();

        /**
         * A report passes text fields, images as a single string, an int source and the
         * complainUserId, and its outcome is reportSuccess or reportFail.
         */
        void reportDynamic(String content, String usrId, String type, String reason, String images, int source,
                           String complainUserId);

        void getGreetedUserList();

        void getMsgLables();

    }

    public interface View extends IView {

        void showGiftList(List<GiftBean> list);

        void sendVideoCallSuccess(VideoCallBean bean);

        void getVersionSuccess(VersionInfoBean bean);

        void showSignDialog();

        void signSuccess(RewardForSignBean bean);

        void showGreetUserList(List<UserBean> data);

        void showTopicList(List<TopicBean> data);

        void updateLocationSuccess();

        void showNewUserGift(NewUserGiftBean result);

        void showNewUserGiftError();

        void showSystemNotice(SystemNoticeBean bean);

        /**
         * Takes no message, unlike failure callbacks such as getOrderInfoFail that carry one.
         */
        void reportFail();

        void reportSuccess();

        void getGreetedUserListSuccess(List<GreetedUserBean> list);

        void queryMsgLablesSuccess(List<TagBean> bean);
    }
}
