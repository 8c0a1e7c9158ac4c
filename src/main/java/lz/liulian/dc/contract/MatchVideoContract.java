/*
 * Pairs a screen interface with a request interface for match listing and match chat. Every
 * Presenter method returns void, so outcomes can reach the screen only through View callbacks such
 * as getMatchListSuccess and addMatchChatFail.
 */
package lz.liulian.dc.contract;

import com.bean.MeetBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class MatchVideoContract {
    public interface View extends IView {
        void getMatchListSuccess(List<MeetBean> list);

        void addMatchChatFail();

        void getHeadPortrait(String head_portrait);
    }

    public interface Presenter {
        void getMatchList(int cur_page, int catalog);

        void addMatchChat();

        void addMatchChatVoice();

        void quitMatchChat();

        void quitMatchChatVoice();

        void confirmIMVoice(int catalog);

        void confirmIM(int catalog);
    }
}
