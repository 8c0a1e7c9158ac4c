/*
 * Runs matching for video and voice chat: it loads a page of candidates, joins and quits video or
 * voice matching, and confirms an instant-message status. The video and voice methods are parallel
 * pairs that differ only in the ApiService call. Each pair shares its view callbacks, so a view
 * sees getHeadPortrait or addMatchChatFail the same way for both. No state is kept between calls,
 * so pairing each join with its quit is left to the caller.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.MeetBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MatchVideoContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Description:  视频匹配业务逻辑
 */
public class MatchVideoPresenter extends BasePresenter<MatchVideoContract.View> implements MatchVideoContract.Presenter {
    @Override
    public void getMatchList(int page, int pageSize) {
        // Both page and pageSize go straight to getMeetList. A failure only shows a toast and does
        // not notify the view.
        addSubscribe(create(ApiService.class).getMeetList(page, pageSize), new BaseObserver<List<MeetBean>>(getView(), false) {
            @Override
            protected void onSuccess(List<MeetBean> meetBeans) {
                getView().getMatchListSuccess(meetBeans);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void addMatchChat() {
        addSubscribe(create(ApiService.class).addMatchChat(), new BaseObserver<String>(getView(), false) {
            @Override
            protected void onSuccess(String headPortrait) {
                // A null head portrait string is ignored, so the view hears nothing on a success
                // that returns none.
                if (headPortrait != null) {
                    getView().getHeadPortrait(headPortrait);
                }
            }

            @Override
            protected void onFail(String msg) {
                // The toast comes before addMatchChatFail, and the voice variant below keeps the
                // same order.
                ToastUtils.showToast(msg);
                getView().addMatchChatFail();
            }
        });
    }

    @Override
    public void addMatchChatVoice() {
        addSubscribe(create(ApiService.class).addMatchChatVoice(), new BaseObserver<String>(getView(), false) {
            @Override
            protected void onSuccess(String headPortrait) {
                if (headPortrait != null) {
                    getView().getHeadPortrait(headPortrait);
                }
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
                getView().addMatchChatFail();
            }
        });
    }

    @Override
    public void quitMatchChat() {
        addSubscribe(create(ApiService.class).quitMatchChat(), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void quitMatchChatVoice() {
        addSubscribe(create(ApiService.class).quitMatchChatVoice(), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void confirmIM(int status) {
        // The literal "5" is passed unchanged as the second argument. Both confirm methods ignore
        // the response and any failure.
        addSubscribe(create(ApiService.class).confirmIM(status, "5"), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    @Override
    public void confirmIMVoice(int status) {
        addSubscribe(create(ApiService.class).confirmVoiceIM(status, "5"), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }
}
