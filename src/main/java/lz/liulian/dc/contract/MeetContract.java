/*
 * Declares one request, getTotalCountVoice, and one View callback that takes a MatchChatCountBean;
 * the request itself returns nothing.
 */
package lz.liulian.dc.contract;

import com.bean.MatchChatCountBean;

import lz.liulian.dc.base.IView;

public class MeetContract {
    public interface View extends IView {
        void getTotalVoiceCount(MatchChatCountBean countBean);
    }

    public interface Presenter {
        void getTotalCountVoice();
    }
}
