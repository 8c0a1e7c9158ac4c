/*
 * Shows task reward records of one type in a pull-to-refresh list, a page at a time, with the type
 * fixed from the fragment's arguments. Every presenter request sends that type along with the
 * page. Refresh and the first load ask for page 1 and replace the list, while load-more asks for
 * pageIndex and appends. isLoadMore is set just before each request, and showEncourageList reads
 * it to choose between the two. Progress shows only on the pull spinners, which hideLoading stops.
 */
package lz.liulian.dc.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.TaskListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.TaskListAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.TaskEncourageContract;
import lz.liulian.dc.presenter.TaskEncouragePresenter;
import lz.liulian.dc.view.EmptyView;

/**
 * 每日任务 / 新手任务的奖励记录，分页。getInstance 的 type 为 "daily" 或 "newbie"。
 */
public class TaskEncourageFragment extends BaseMVPFragment<TaskEncouragePresenter> implements TaskEncourageContract.View {
    private static final String TYPE = "type";

    private SmartRefreshLayout refreshLayout;
    private TaskListAdapter taskListAdapter;
    private String type;
    /**
     * Next page for load-more; 2 after any replacing load.
     */
    private int pageIndex = 1;
    private boolean isLoadMore;

    public static TaskEncourageFragment getInstance(String type) {
        TaskEncourageFragment fragment = new TaskEncourageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TaskEncouragePresenter createPresenter() {
        return new TaskEncouragePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record_list;
    }

    @Override
    protected void getBundleData() {
        // No arguments, or no type key, give an empty string, which is then sent with each
        // request.
        type = getArguments() == null ? "" : getArguments().getString(TYPE, "");
    }

    @Override
    protected void initView() {
        refreshLayout = requireView().findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = requireView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        taskListAdapter = new TaskListAdapter();
        recyclerView.setAdapter(taskListAdapter);
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setEmptyText("暂无奖励记录");
        taskListAdapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                isLoadMore = false;
                // Refresh asks for page 1. pageIndex is reset when the answer arrives.
                presenter.getTaskRewardList(1, type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                isLoadMore = true;
                // Asks for the page after the last one that brought rows, sending the same type.
                presenter.getTaskRewardList(pageIndex, type);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // pageIndex is 1 and isLoadMore is false before any answer, so this first load replaces
        // the list.
        presenter.getTaskRewardList(pageIndex, type);
    }

    @Override
    public void showEncourageList(List<TaskListBean.TaskBean> list) {
        // An empty load-more page changes nothing, so the next load-more asks for the same page.
        if (isLoadMore) {
            if (list == null || list.isEmpty()) {
                return;
            }
            taskListAdapter.addData(list);
        } else {
            taskListAdapter.setNewData(list);
            // Trace: a replacing load sets 1 and the increment makes it 2. A non-empty load-more
            // then appends and moves it to 3, while an empty one leaves it unchanged.
            pageIndex = 1;
        }
        pageIndex++;
    }

    @Override
    public void showLoading() {
        // The pull spinners show progress; no loading dialog over the task page.
    }

    @Override
    public void hideLoading() {
        // Both spinners are finished, since either gesture may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
