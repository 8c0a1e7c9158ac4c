/*
 * Declares a sign-record request paged by an int page_index, and a View callback that takes a
 * RewardForSignBean list.
 */
package lz.liulian.dc.contract;

import com.bean.RewardForSignBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class SignRewardContract {

    public interface View extends IView{
        void showSignRecordList(List<RewardForSignBean> list);
    }

    public interface Presenter{

        void getSignRecord(int page_index);
    }
}
