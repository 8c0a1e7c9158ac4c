/*
 * Defines the paired interfaces for recording and releasing a voice: the presenter checks the
 * release limit, loads record info and signature samples, and releases a voice or signature. The
 * view receives each result and a release-success callback.
 */
package lz.liulian.dc.contract;

import com.bean.TagBean;
import com.bean.VoiceRecordInfoBean;
import com.bean.VoiceReleaseLimitBean;

import java.util.HashMap;
import java.util.List;

import lz.liulian.dc.base.IView;

public class VoiceRecordContract {
    public interface View extends IView {
        void getReleaseLimitStatus(VoiceReleaseLimitBean bean);

        void showVoiceRecordInfo(List<VoiceRecordInfoBean> list);

        void showVoiceSignatureSampleList(List<TagBean> list);

        void releaseSuccess();
    }

    public interface Presenter {
        void verifyReleaseLimit();

        void getVoiceRecordInfo();

        void getVoiceSignatureSampleList();

        void releaseVocie(int callVoiceId, String voiceUrl, String signatureContent, int duration);
        void releaseVoiceSignature(HashMap<String, String> map);
    }
}
