/*
 * Shows the user's call history with pull-to-refresh and load-more. Both gestures go to the
 * presenter, and showCallRecordSuccess either replaces or appends rows depending on isLoadMore.
 * Tapping a row asks the presenter for that member's status, and showStatus then opens either a
 * ban screen or the member's profile. The loading overrides show the base spinner only for the
 * first request and close both refresh indicators when any request ends.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.CallRecordBean;
import com.bean.MemberInfo;
import com.bean.VideoCallBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CallRecordAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.CallRecordContract;
import lz.liulian.dc.presenter.CallRecordPresenter;
import lz.liulian.dc.view.EmptyView;

public class CallRecordActivity extends BaseMVPActivity<CallRecordPresenter> implements CallRecordContract.View {
	@BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	private CallRecordAdapter recordAdapter;
	/**
	 * Next page for load-more; it becomes 2 after the initial load or a refresh.
	 */
	private int pageIndex = 1;
	/**
	 * isLoadMore chooses append over replace; isFirstLoad limits the spinner to one showing.
	 */
	private boolean isLoadMore, isFirstLoad = true;

	@Override
	protected CallRecordPresenter createPresenter() {
		return new CallRecordPresenter();
	}

	@Override
	protected void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recordAdapter = new CallRecordAdapter();
		recyclerView.setAdapter(recordAdapter);
		recordAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				String memberId = recordAdapter.getData().get(position).getMemberId();
				// The member's status comes back through showStatus, which picks the next screen.
				presenter.getUserStatus(memberId);
			}
		});
		EmptyView emptyView = new EmptyView(this);
		recordAdapter.setEmptyView(emptyView);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				isLoadMore = false;
				// A refresh always requests page 1 and replaces the list.
				presenter.getCallRecordList(1);
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				isLoadMore = true;
				presenter.getCallRecordList(pageIndex);
			}
		});
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_call_record;
	}

	@Override
	protected void initData() {
		super.initData();
		// The initial load requests page 1 with isLoadMore false, so its result replaces the list.
		presenter.getCallRecordList(pageIndex);
	}

	public static void startCallRecordActivity(Context context) {
		Intent intent = new Intent(context, CallRecordActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void showCallRecordSuccess(List<CallRecordBean> callRecordBeanList) {
		if (isLoadMore) {
			recordAdapter.addData(callRecordBeanList);
		} else {
			recordAdapter.setNewData(callRecordBeanList);
			// Example: after a refresh, pageIndex is reset to 1 and then incremented to 2, so the
			// next load-more requests page 2.
			pageIndex = 1;
		}
		pageIndex++;
	}

	@Override
	public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
	}

	@Override
	public void showLoading() {
		// Only the first request shows the base spinner; later ones rely on the refresh header and
		// footer.
		if (isFirstLoad) {
			super.showLoading();
			isFirstLoad = false;
		}
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		// Both indicators are finished because hideLoading follows refreshes and load-mores alike.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}

	@Override
	public void showStatus(MemberInfo memberInfo) {
		// Any non-zero status opens the ban screen with an empty string argument; zero opens the
		// profile.
		if (memberInfo.getStatus() != 0) {
			LllegalBanActivity.startLllegal(this, memberInfo.getStatus(), "");
		} else {
			UserInfoActivity.startUserInfoActivity(this, memberInfo.getMemberId(), memberInfo.getPhoto());
		}
	}
}
