/*
 * Two independent requests back the online-mood picker. getOnlineStatusList fetches tags of the
 * Constants.TAG_ONLINE_MOOD type and passes them to showOnlineList. setOnlineMood sends the id of
 * the mood the user picked. A failure of either request is only shown as a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.OnlineStatusContract;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.ToastUtils;

/**
 * Online moods: the list comes from the "onlineMood" tags, and the chosen one is sent back.
 */
public class OnlineStatusPresenter extends BasePresenter<OnlineStatusContract.View> implements OnlineStatusContract.Presenter {
    @Override
    public void setOnlineMood(String moodId) {
        addSubscribe(create(ApiService.class).setOnlineMood(moodId), new BaseObserver<Object>(getView(), false) {
            // The success handler is empty, so the view gets no confirmation after the mood is
            // saved; only a failure is visible, as a toast.
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getOnlineStatusList() {
        // Uses the shared tag-list endpoint that PersonalInfoPresenter.getTagList also calls; only
        // the type constant makes the result the mood list.
        addSubscribe(create(ApiService.class).getTagList(Constants.TAG_ONLINE_MOOD), new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> data) {
                getView().showOnlineList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
