/*
 * Manages the member's saved greeting messages: it lists them, deletes one by id and saves new or
 * edited content, each through one ApiService request. Delete and save both toast a fixed
 * confirmation and then call saveSuccess, so the view gets the same callback after either. Every
 * failure toasts the server message.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.AccostBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.ChatUpSetContract;
import lz.liulian.dc.util.ToastUtils;

public class ChatUpSetPresenter extends BasePresenter<ChatUpSetContract.View> implements ChatUpSetContract.Presenter {
    @Override
    public void queryAccost() {
        addSubscribe(create(ApiService.class).queryAccost(), new BaseObserver<List<AccostBean>>(getView()) {
            @Override
            protected void onSuccess(List<AccostBean> data) {
                getView().getAccost(data);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void deleteAccost(int accostId) {
        // Deletion reports through saveSuccess rather than a separate delete callback, after its
        // own fixed confirmation toast.
        addSubscribe(create(ApiService.class).deleteAccost(accostId), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object result) {

                ToastUtils.showToast("删除成功");

                getView().saveSuccess();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void saveAccost(String accostContent, String keywords, String accostType, int accostId, int isSend) {
        // All five fields go to the server unchanged, and unlike delete this request passes false
        // to BaseObserver.
        addSubscribe(create(ApiService.class).saveAccost(accostContent, keywords, accostType, accostId, isSend), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object result) {

                ToastUtils.showToast("保存成功");

                getView().saveSuccess();
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });

    }
}
