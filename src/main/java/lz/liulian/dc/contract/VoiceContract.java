/*
 * Defines the paired interfaces for a voice screen: the presenter loads paged, reloaded or own
 * voice lists and sends likes, browses, follows and greetings, while the view receives lists or a
 * failure.
 */
package lz.liulian.dc.contract;

import com.bean.RecordBean;
import com.bean.VoiceBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class VoiceContract {
    public interface View extends IView {
        void getVoiceListSuccess(List<VoiceBean> list);

        void getVoiceFail();

        void showMyVoiceList(List<RecordBean> list);
    }

    public interface Presenter {
        void getVoiceList(int pageIndex);

        void setVoiceLike(int voiceId);

        void browseVoice(int voiceId);

        void addAttention(String id, int i);

        void getMyVoiceList(int voiceStatus);

        void sendVoiceGreet(int memberId);
        void getReloadVoiceList();
    }
}
