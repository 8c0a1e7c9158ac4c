/*
 * Lists video call income records for the user id stored in preferences, with pull-to-refresh and
 * load-more paging, and lets the host clear every record. initData reads the id and starts a
 * refresh. The listeners ask the presenter for page 1 or for pageIndex. showCostList replaces or
 * appends rows and turns load-more on or off. clearCostRecordSuccess empties the list once the
 * presenter reports a completed clear.
 */
package lz.liulian.dc.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.VideoCallIncometBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.VideoCallIncomeAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.VideoCallCostContract;
import lz.liulian.dc.presenter.VideoCallCostPresenter;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.EmptyView;

public class VideoCallIncomeFragment extends BaseMVPFragment<VideoCallCostPresenter> implements VideoCallCostContract.View {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private EmptyView emptyView;
    private VideoCallIncomeAdapter adapter;
    private String userId;
    /**
     * The next page for load-more. A response that contains data makes it one past the page just
     * shown.
     */
    private int pageIndex = 1;
    /**
     * Set by each listener before its request, so showCostList knows whether to replace the rows
     * or append to them.
     */
    private boolean isRefresh;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_income_item;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        adapter = new VideoCallIncomeAdapter();
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                presenter.getVideoCallCostList(userId, 1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getVideoCallCostList(userId, pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The id is read before autoRefresh, so the first request already carries it.
        userId = UserPreferenceUtil.getString("userId", "");
        smartRefreshLayout.autoRefresh(0);
    }

    @Override
    protected VideoCallCostPresenter createPresenter() {
        return new VideoCallCostPresenter();
    }

    @Override
    public void showCostList(List<VideoCallIncometBean> videoCallCostBeans) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (videoCallCostBeans != null && !videoCallCostBeans.isEmpty()) {
            if (isRefresh) {
                // A refresh resets to 1, and the increment below makes the next load-more ask for
                // page 2.
                pageIndex = 1;
                adapter.setNewData(videoCallCostBeans);
            } else {
                adapter.addData(videoCallCostBeans);
            }
            pageIndex++;
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (isRefresh) {
                adapter.setNewData(null);
            }
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // The empty view is created on the first response only and reused afterwards.
        if (emptyView == null) {
            emptyView = new EmptyView(getContext());
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void clearCostRecordSuccess() {
        adapter.setNewData(null);
    }

    /**
     * Only sends the clear request. The list is emptied later, in clearCostRecordSuccess.
     */
    public void clearVideoCallCostRecord() {
        presenter.clearVideoCallCostRecord(userId);
    }
}
