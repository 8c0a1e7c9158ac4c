/*
 * Supports an invitation page: today's income, one invited user's detail by id, and a page of
 * invited users filtered by name and tel, each with a matching callback.
 */
package lz.liulian.dc.contract;

import com.bean.InvitedInfoBean;
import com.bean.InvitedUsersBean;
import com.bean.TodayIncomeBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class InvitationListContract {
    public interface Presenter {
        void queryTodayIncome();

        void getInviteUserDetail(int id);

        void queryInviteUsers(int page, String name, String tel);
    }

    public interface View extends IView {
        void todayIncome(TodayIncomeBean bean);

        void inviteUserDetail(InvitedInfoBean bean);

        void inviteUsers(List<InvitedUsersBean> data);
    }
}
