/*
 * Shows the sign-in reward records in a pull-to-refresh list, a page at a time. Refresh and the
 * first load ask the presenter for page 1 and replace the list, while load-more asks for pageIndex
 * and appends. isLoadMore is set just before each request, and showSignRecordList reads it to
 * choose between replacing and appending, so the flag must be written before the presenter is
 * called. showLoading does nothing, and hideLoading only stops the two pull spinners.
 */
package lz.liulian.dc.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.RewardForSignBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.SignRecordAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.SignRewardContract;
import lz.liulian.dc.presenter.SignRewardPresenter;
import lz.liulian.dc.view.EmptyView;

/**
 * 每日签到：签到奖励记录，分页
 */
public class SignRewardRecordFragment extends BaseMVPFragment<SignRewardPresenter> implements SignRewardContract.View {

    private SmartRefreshLayout refreshLayout;
    private SignRecordAdapter signRecordAdapter;
    /**
     * Next page for load-more; 2 after any replacing load.
     */
    private int pageIndex = 1;
    /**
     * True while the pending request is a load-more. showSignRecordList reads it to decide between
     * appending and replacing.
     */
    private boolean isLoadMore;

    @Override
    protected SignRewardPresenter createPresenter() {
        return new SignRewardPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record_list;
    }

    @Override
    protected void initView() {
        refreshLayout = requireView().findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = requireView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        signRecordAdapter = new SignRecordAdapter();
        recyclerView.setAdapter(signRecordAdapter);
        // The empty view carries the no-record text, for when a replacing load brings no rows.
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setEmptyText("暂无签到记录");
        signRecordAdapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                isLoadMore = false;
                // Refresh always restarts at page 1. pageIndex is reset when the answer arrives,
                // not here.
                presenter.getSignRecord(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                isLoadMore = true;
                presenter.getSignRecord(pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Cleared so that the first answer replaces the list.
        isLoadMore = false;
        presenter.getSignRecord(1);
    }

    @Override
    public void showSignRecordList(List<RewardForSignBean> list) {
        // An empty load-more page changes nothing, so the next load-more asks for the same page.
        if (isLoadMore) {
            if (list == null || list.isEmpty()) {
                return;
            }
            signRecordAdapter.addData(list);
        } else {
            signRecordAdapter.setNewData(list);
            // Trace: a replacing load sets 1 and the increment below makes it 2. A non-empty
            // load-more of page 2 appends and moves it to 3. A null list on a replacing load still
            // leaves pageIndex at 2.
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
        // Both spinners are finished, since the fragment does not track which gesture started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
