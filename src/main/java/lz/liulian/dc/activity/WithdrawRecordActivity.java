/*
 * Shows a paged list of past withdrawals in a pull-to-refresh RecyclerView, using either the share
 * or the member history depending on the isShareWithdraw extra. Refresh asks for page 1 and
 * load-more asks for pageIndex. showWithdrawList uses isRefresh to decide whether to replace or
 * append, and it advances pageIndex after each non-empty page.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.WithdrawRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.WithdrawAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.WithdrawContract;
import lz.liulian.dc.presenter.WithdrawPresenter;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.TitleBar;

public class WithdrawRecordActivity extends BaseMVPActivity<WithdrawPresenter> implements WithdrawContract.View{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private WithdrawAdapter adapter;
    private EmptyView emptyView;
    /**
     * The next page that load-more will ask for; it is advanced only after a non-empty response.
     */
    private int pageIndex = 1;
    /**
     * Set by whichever listener fired last; showWithdrawList reads it to replace or append.
     */
    private boolean isRefresh;
    private boolean isShareWithdraw;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        isShareWithdraw = getIntent().getBooleanExtra("isShareWithdraw",false);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also gets the mode, so rows can render share and member records differently.
        adapter = new WithdrawAdapter(isShareWithdraw);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                getRecord(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                getRecord(pageIndex);
            }
        });
    }

    private void getRecord(int pageIndex2){
        if (isShareWithdraw){
            presenter.getShareWithDrawList(pageIndex2);
        }else{
            presenter.getWithdrawList(pageIndex2);
        }
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh with a zero delay fires onRefresh straight away, and that request loads the
        // first page.
        smartRefreshLayout.autoRefresh(0);
    }

    @Override
    public void showWithdrawList(List<WithdrawRecordBean> beanList) {
        // Both indicators are stopped, because this callback serves refresh and load-more alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Trace: a refresh returns rows, so pageIndex becomes 1 and then 2; a load-more then asks
        // for page 2 and appends, leaving 3; an empty page disables load-more and leaves pageIndex
        // at 3.
        if (beanList != null && !beanList.isEmpty()) {
            if (isRefresh) {
                pageIndex = 1;
                adapter.setNewData(beanList);
            } else {
                adapter.addData(beanList);
            }
            pageIndex++;
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            // An empty refresh clears the old rows, while an empty load-more keeps what is already
            // shown.
            if (isRefresh) {
                adapter.setNewData(null);
            }
            smartRefreshLayout.setEnableLoadMore(false);
        }

        // The empty view is created and attached once, after the first response, so no empty
        // placeholder appears before data arrives.
        if (emptyView == null) {
            emptyView = new EmptyView(getContext());
            adapter.setEmptyView(emptyView);
        }
        // The title bar's right text is shown only while the adapter holds at least one record.
        titleBar.getRightTextView().setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

}
