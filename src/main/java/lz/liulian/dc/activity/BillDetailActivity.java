/*
 * Shows the user's bill list with pull-to-refresh and load-more paging. Both gestures go to the
 * presenter, and the presenter calls back into showBillList with one page of entries. isRefresh
 * records which gesture started the request, so that showBillList knows whether to replace or
 * append rows. pageIndex holds the next page that load-more will request.
 */
package lz.liulian.dc.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.BillDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.BillListAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.BillDetailContract;
import lz.liulian.dc.presenter.BillDetailPresenter;
import lz.liulian.dc.view.EmptyView;

// 账单明细
public class BillDetailActivity extends BaseMVPActivity<BillDetailPresenter> implements BillDetailContract.View {
	@BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	private BillListAdapter adapter;
	private EmptyView emptyView;
	/**
	 * Next page that load-more asks for; it becomes 2 after the first non-empty refresh.
	 */
	private int pageIndex = 1;
	/**
	 * Set by the listener that started the current request; showBillList reads it to choose
	 * between replacing and appending.
	 */
	private boolean isRefresh;

	@Override
	protected void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new BillListAdapter();
		recyclerView.setAdapter(adapter);
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				isRefresh = true;
				// A refresh always requests page 1, whatever pageIndex currently holds.
				presenter.getBillList(1);
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				isRefresh = false;
				presenter.getBillList(pageIndex);
			}
		});
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_bill_detail;
	}

	@Override
	protected BillDetailPresenter createPresenter() {
		return new BillDetailPresenter();
	}

	@Override
	protected void initData() {
		super.initData();
		// Starts a refresh with no delay, so the first load goes through the refresh listener
		// above and arrives with isRefresh set.
		smartRefreshLayout.autoRefresh(0);
	}

	@Override
	public void showBillList(List<BillDetailBean> billDetailBeanList) {
		// Both indicators are finished because the same callback serves refresh and load-more.
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();
		// A null or empty page turns off load-more and pageIndex does not advance. On a refresh the
		// list is cleared; otherwise it is not touched.
		if (billDetailBeanList == null || billDetailBeanList.isEmpty()) {
			if (isRefresh) {
				pageIndex = 1;
				adapter.setNewData(new ArrayList<BillDetailBean>());
			}
			smartRefreshLayout.setEnableLoadMore(false);
		} else {
			if (isRefresh) {
				pageIndex = 1;
				adapter.setNewData(billDetailBeanList);
			} else {
				adapter.addData(billDetailBeanList);
			}
			// Example: a refresh resets pageIndex to 1 and it becomes 2 here, so the next
			// load-more requests page 2.
			pageIndex++;
			smartRefreshLayout.setEnableLoadMore(true);
		}
		// The empty view is attached only once, after the first result, so it does not show before
		// any data has arrived.
		if (emptyView == null) {
			emptyView = new EmptyView(getContext());
			adapter.setEmptyView(emptyView);
		}
	}
}
