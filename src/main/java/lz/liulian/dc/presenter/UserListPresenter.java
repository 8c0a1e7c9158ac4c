/*
 * Fetches pages of members and uploads the user's position. The three list queries all feed the
 * same getUserListSuccess callback, so the view cannot tell from the callback which query
 * answered. Location upload and status lookup use the observer constructor with false and report
 * to their own callbacks. Every failure becomes a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.MemberInfo;
import com.bean.UserListBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.UserListContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Member lists (nearby, new users, visitors), location upload and a member's status.
 */
public class UserListPresenter extends BasePresenter<UserListContract.View> implements UserListContract.Presenter {
    @Override
    public void getNearbyList(int pageIndex, String sex, int pageSize) {
        // pageSize is chosen by the caller here, while the other two lists send only a page index;
        // sex is passed through unchanged as a String.
        addSubscribe(create(ApiService.class).getNearbyList(pageIndex, sex, pageSize), new BaseObserver<List<UserListBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserListBean> data) {
                getView().getUserListSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getNewUserList(int pageIndex) {
        addSubscribe(create(ApiService.class).getNewUserList(pageIndex), new BaseObserver<List<UserListBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserListBean> data) {
                getView().getUserListSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getVisitorList(int pageIndex, String type) {
        // type is forwarded unchanged; the results share getUserListSuccess with the other two
        // lists.
        addSubscribe(create(ApiService.class).getVisitorList(pageIndex, type), new BaseObserver<List<UserListBean>>(getView()) {
            @Override
            protected void onSuccess(List<UserListBean> data) {
                getView().getUserListSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void submitUserLocate(String province, String city, String latitude, String longitude) {
        // Coordinates are sent as strings exactly as given, with no formatting or range check
        // here; success calls updateLocationSuccess with no data.
        addSubscribe(create(ApiService.class).submitUserLocate(province, city, latitude, longitude), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                getView().updateLocationSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getUserStatus(String memberId) {
        // The status is read through queryMemberInfo, and the whole MemberInfo is passed to
        // showStatus.
        addSubscribe(create(ApiService.class).queryMemberInfo(memberId), new BaseObserver<MemberInfo>(getView(), false) {
            @Override
            protected void onSuccess(MemberInfo data) {
                getView().showStatus(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
