/*
 * Loads one page of message chat income records for the view. Success and failure share one
 * callback: a failure calls showMessageIncomeList(null), so the view must tell a failed page from
 * a loaded one by the null. The failure message itself is dropped.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.MessageIncomeBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MessageIncomeContract;

public class MessageIncomePresenter extends BasePresenter<MessageIncomeContract.View> implements MessageIncomeContract.Presenter {
    @Override
    public void getMessageIncomeList(int page) {
        addSubscribe(create(ApiService.class).getMessageChatIncomeList(page), new BaseObserver<List<MessageIncomeBean>>(getView(), false) {
            @Override
            protected void onSuccess(List<MessageIncomeBean> messageIncomeBeans) {
                getView().showMessageIncomeList(messageIncomeBeans);
            }

            @Override
            protected void onFail(String msg) {
                getView().showMessageIncomeList(null);
            }
        });
    }
}
