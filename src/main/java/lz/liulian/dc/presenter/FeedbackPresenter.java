/*
 * Submits one feedback with the member id, content and contact. The loading view shows while it
 * runs, success calls feedbackSumitSuccess, and failure shows the message as a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.FeedbackContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Sends the user's feedback and contact.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    @Override
    public void submitFeedback(String mid, String content, String contact) {
        addSubscribe(create(ApiService.class).submitFeedback(mid, content, contact), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().feedbackSumitSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
