/*
 * Sends one report about a member through reportUser and calls reportSuccess when the server
 * accepts it. A rejected report is only shown as a toast, and the view gets no callback.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.ReportContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Reports a member.
 */
public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {
    @Override
    public void reportUser(String mid, String reportMemberId, String operatorMobile, String reason, String type) {
        // All five values go to the server unchanged, including the operator's mobile number and
        // the type string; nothing is checked here.
        addSubscribe(create(ApiService.class).reportUser(mid, reportMemberId, operatorMobile, reason, type), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().reportSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
