/*
 * Loads two paged like lists and one member's status. The likes on one's moments and one's own
 * likes use different endpoints but share StarListObserver, so both arrive through
 * getStarListSuccess, and the callback does not say which list it carries. getUserStatus fetches a
 * member's info with queryMemberInfo and hands it to showStatus. Every failure is only a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.MemberInfo;
import com.bean.StarBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.StarContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Likes on the member's moments, the member's own likes, and a member's status before a profile
 * opens.
 */
public class StarPresenter extends BasePresenter<StarContract.View> implements StarContract.Presenter {
    @Override
    public void getUserStatus(String member_id) {
        addSubscribe(create(ApiService.class).queryMemberInfo(member_id), new BaseObserver<MemberInfo>(getView(), false) {
            @Override
            protected void onSuccess(MemberInfo memberInfo) {
                getView().showStatus(memberInfo);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Each call creates a new StarListObserver, so requests for different pages or for both lists
     * never share an observer instance.
     */
    @Override
    public void getMomentsLikeNotify(int cur_page) {
        addSubscribe(create(ApiService.class).momentsLikeNotify(cur_page), new StarListObserver());
    }

    @Override
    public void getMyLikeNotify(int cur_page) {
        addSubscribe(create(ApiService.class).myLikeNotify(cur_page), new StarListObserver());
    }

    /**
     * Both like lists end in getStarListSuccess.
     */
    private class StarListObserver extends BaseObserver<List<StarBean>> {
        StarListObserver() {
            super(getView());
        }

        @Override
        protected void onSuccess(List<StarBean> list) {
            getView().getStarListSuccess(list);
        }

        @Override
        protected void onFail(String msg) {
            ToastUtils.showToast(msg);
        }
    }
}
