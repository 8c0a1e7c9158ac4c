/*
 * Declares accepting and refusing incoming video calls, with separate user and anchor variants,
 * plus closeSimulateCall. The View gets a no-argument refusal callback and an agreement callback
 * carrying a VideoCallAgreeBean.
 */
package lz.liulian.dc.contract;

import com.bean.VideoCallAgreeBean;

import lz.liulian.dc.base.IView;

public class VideoCallReceiveContract {
    public interface View extends IView{

        void refuseVideoCallSuccess();

        void agreeVideoCallSuccess(VideoCallAgreeBean videoCallAgreeBeans);

    }

    public interface Presenter{

        void refuseVideoCallByUser(String callMemberId);

        void agreeVideoCallByUser(String callMemberId);

        /**
         * The anchor variants take two member-id Strings, callMemberId and call_member_id; the
         * user variants take one.
         */
        void agreeVideoCallByAnchor(String callMemberId, String call_member_id);

        void closeSimulateCall(String call_member_id);

        void refuseVideoCallByAnchor(String callMemberId, String call_member_id);
    }
}
