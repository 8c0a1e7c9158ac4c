/*
 * Requests the total voice match chat count and hands the MatchChatCountBean to getTotalVoiceCount
 * on the view. The observer is built with false as its second argument. A failure is shown only as
 * a toast and never reaches the view.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.MatchChatCountBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MeetContract;
import lz.liulian.dc.util.ToastUtils;

public class MeetPresenter extends BasePresenter<MeetContract.View> implements MeetContract.Presenter {

    @Override
    public void getTotalCountVoice() {
        addSubscribe(create(ApiService.class).getTotalCountVoice(), new BaseObserver<MatchChatCountBean>(getView(), false) {
            @Override
            protected void onSuccess(MatchChatCountBean matchChatCountBean) {
                getView().getTotalVoiceCount(matchChatCountBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
