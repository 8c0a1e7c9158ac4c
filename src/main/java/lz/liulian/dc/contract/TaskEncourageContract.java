/*
 * Declares a reward-list request taking an int page_index and a String type. The View receives
 * items of the nested type TaskListBean.TaskBean.
 */
package lz.liulian.dc.contract;

import com.bean.TaskListBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class TaskEncourageContract {

    public interface View extends IView{

        void showEncourageList(List<TaskListBean.TaskBean> list);
    }

    public interface Presenter{

        void getTaskRewardList(int page_index, String type);
    }
}
