/*
 * Lists fans page by page for a userId, follows through addWatch with a cfnFlag, and starts calls
 * or checks status. noFans and addWatchFail give the View separate empty and failure signals.
 */
package lz.liulian.dc.contract;

import com.bean.MemberInfo;
import com.bean.UserBean;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class FansListContract {

    public interface Presenter {
        void getFansList(int page, String userId);

        void addWatch(int userId, int cfnFlag);

        void sendCallRequesetByUser(String account, String type);

        void sendCallRequestByAnchor(String account);

        void getUserStatus(String account);
    }

    public interface View extends IView {
        void showFansList(List<UserBean> list);

        void noFans();

        void addWatchSuccess();

        void addWatchFail(String msg);

        void sendVideoCallSuccess(VideoCallBean bean);

        void showStatus(MemberInfo bean);
    }
}
