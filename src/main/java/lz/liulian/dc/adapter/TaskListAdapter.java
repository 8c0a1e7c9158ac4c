package lz.liulian.dc.adapter;

import android.view.View;

import com.bean.TaskListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 描述：任务列表adapter。未完成显示"去完成"，已完成未领取显示"领取"，已领取显示"已完成"。
 */
public class TaskListAdapter extends BaseQuickAdapter<TaskListBean.TaskBean, BaseViewHolder> {

    /**
     * status value of a task whose award has been received.
     */
    private static final String STATUS_RECEIVED = "2";

    private final String unit;

    public TaskListAdapter() {
        super(R.layout.rv_item_task);
        // Men are rewarded in coins and everyone else in diamonds, as on the task screen.
        unit = "1".equals(UserPreferenceUtil.getString("userSex", "")) ? "金币" : "钻石";
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.TaskBean item) {
        helper.setText(R.id.task_name_tv, item.getTaskName());
        helper.setText(R.id.award_tv, "+" + item.getAward() + unit);
        boolean received = STATUS_RECEIVED.equals(item.getStatus());
        // Exactly one of the two buttons shows: receive for a completed task not yet received,
        // brought (to do, or done) otherwise.
        boolean canReceive = item.isCompleted() && !received;
        helper.getView(R.id.receive_tv).setVisibility(canReceive ? View.VISIBLE : View.GONE);
        helper.getView(R.id.brought_tv).setVisibility(canReceive ? View.GONE : View.VISIBLE);
        helper.setText(R.id.brought_tv, item.isCompleted() ? "已完成" : "去完成");
    }
}
