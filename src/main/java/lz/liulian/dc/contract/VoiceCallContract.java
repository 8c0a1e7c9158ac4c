/*
 * Mirrors VideoCallContract for voice calls: anchor and user cancellation take a String session id
 * and an Activity, and confirmVoiceIM takes an int catalog. The View is empty.
 */
package lz.liulian.dc.contract;

import android.app.Activity;

import lz.liulian.dc.base.IView;

public class VoiceCallContract {
    public interface View extends IView{


    }

    public interface Presenter{

        void cancelVoiceCallByAnchor(String sessionID, Activity activity);

        void cancelVoiceCallByUser(String sessionID,String call_member_id, Activity activity);

        void confirmVoiceIM(int catalog);
    }
}
