/*
 * Declares task listing, signing in, querying sign-in records, and claiming a task award by an int
 * task_id and a String member_id. signSuccess and showSignInfo both take a RewardForSignBean,
 * while receiveAwardSuccess takes nothing.
 */
package lz.liulian.dc.contract;

import com.bean.RewardForSignBean;
import com.bean.TaskListBean;

import lz.liulian.dc.base.IView;

public class TaskRewardContract {

    public interface View extends IView{

        void showTaskList(TaskListBean taskListBean);

        void signSuccess(RewardForSignBean rewardForSignBean);

        void showSignInfo(RewardForSignBean rewardForSignBean);

        void receiveAwardSuccess();
    }

    public interface Presenter{

        void getTaskList();

        void signIn();

        void querySignInRecord();

        void receiveAward(int task_id,String member_id);
    }
}
