/*
 * Declares invite-record paging, binding by an int invite_uid, a bind query and a bind-award
 * request. The View receives the invite list, a QueryBindBean, and an int credit_accumulate
 * through bindAwardSuccess.
 */
package lz.liulian.dc.contract;

import com.bean.InviteRecordBean;
import com.bean.QueryBindBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class MyInviteListContract {

    public interface View extends IView{

        void showInviteList(List<InviteRecordBean> list);

        void showQueryBind(QueryBindBean bean);

        void bindAwardSuccess(int credit_accumulate);
    }

    public interface Presenter{

        void getInviteList(int page_index);

        void getBindUID(int invite_uid);

        void getQueryBind();

        void getBindAward();
    }
}
