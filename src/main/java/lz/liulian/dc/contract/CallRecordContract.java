/*
 * Supports a call history list: load call records by page, check a member's status, and start a
 * video call either with an account plus type or with the account alone.
 */
package lz.liulian.dc.contract;

import com.bean.CallRecordBean;
import com.bean.MemberInfo;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class CallRecordContract {

    public interface Presenter {
        void getCallRecordList(int page);

        void getUserStatus(String account);

        void sendCallRequesetByUser(String account, String type);

        void sendCallRequestByAnchor(String account);
    }

    public interface View extends IView {
        void showCallRecordSuccess(List<CallRecordBean> list);

        void showStatus(MemberInfo bean);

        void sendVideoCallSuccess(VideoCallBean bean);
    }
}
