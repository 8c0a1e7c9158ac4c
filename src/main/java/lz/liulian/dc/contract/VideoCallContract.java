/*
 * Declares cancelling a video call by the anchor or by the user, each given a String session id
 * and an Android Activity, plus confirmIM with an int catalog. The View declares no methods.
 */
package lz.liulian.dc.contract;

import android.app.Activity;

import lz.liulian.dc.base.IView;

public class VideoCallContract {
    public interface View extends IView{


    }

    public interface Presenter{

        void cancelVideoCallByAnchor(String sessionID, Activity activity);

        void cancelVideoCallByUser(String sessionID, String call_member_id, Activity activity);

        void confirmIM(int catalog);
    }
}
