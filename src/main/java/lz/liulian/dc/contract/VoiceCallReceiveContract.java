/*
 * Declares accepting and refusing incoming voice calls in user and anchor variants; unlike the
 * video contract, there is no closeSimulateCall. The agreement callback takes a
 * VideoCallAgreeBean, the same bean the video flow uses.
 */
package lz.liulian.dc.contract;

import com.bean.VideoCallAgreeBean;

import lz.liulian.dc.base.IView;

public class VoiceCallReceiveContract {
    public interface View extends IView{

        void refuseVoiceCallSuccess();

        void agreeVoiceCallSuccess(VideoCallAgreeBean videoCallAgreeBeans);

    }

    public interface Presenter{

        void refuseVoiceCallByUser(String callMemberId);

        void agreeVoiceCallByUser(String callMemberId);

        void agreeVoiceCallByAnchor(String callMemberId, String call_member_id);


        void refuseVoiceCallByAnchor(String callMemberId, String call_member_id);
    }
}
