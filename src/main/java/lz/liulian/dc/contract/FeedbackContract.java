/*
 * Submits feedback content with a link and a sublist string, confirmed by one success callback.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class FeedbackContract {

    public interface Presenter {
        void submitFeedback(String content, String link, String sublist);
    }

    public interface View extends IView {
        void feedbackSumitSuccess();
    }
}
