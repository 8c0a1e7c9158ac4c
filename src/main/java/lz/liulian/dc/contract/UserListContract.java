/*
 * Declares nearby, new-user and visitor list requests, each keyed by an int catalog, plus location
 * submission and a member status lookup. The View has one UserListBean list callback, a
 * no-argument updateLocationSuccess, and showStatus with a MemberInfo.
 */
package lz.liulian.dc.contract;

import com.bean.MemberInfo;
import com.bean.UserListBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class UserListContract {

    public interface View extends IView{
        void getUserListSuccess(List<UserListBean> list);
        void updateLocationSuccess();

        void showStatus(MemberInfo status);
    }


    public interface Presenter{
        /**
         * Only the nearby request takes a page index. The visitor request takes a page size alone,
         * and the new-user request takes neither.
         */
        void getNearbyList(int catalog,String pageSize, int pageIndex);

        void getNewUserList(int catalog);

        void getVisitorList(int catalog,String pageSize);

        void submitUserLocate(String latitude, String longitude, String address, String country);
        void getUserStatus(String member_id);
    }
}
