/*
 * Lists the users this user has blocked; tapping a row asks the presenter to remove that user from
 * the list. The first page loads in initData. A scroll listener requests further pages when the
 * list can no longer scroll down and hasMore is set. showBlacklist fills the adapter and sets
 * hasMore, and removeBlacklistSuccess drops the matching row once the server confirms.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.BlacklistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.BlacklistAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.BlacklistContract;
import lz.liulian.dc.presenter.BlacklistPresenter;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.EmptyView;

public class BlacklistActivity extends BaseMVPActivity<BlacklistPresenter> implements BlacklistContract.View {
	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	private BlacklistAdapter blacklistAdapter;
	private EmptyView emptyView;
	/**
	 * Last page requested; the scroll listener pre-increments it, so page 1 is followed by page 2.
	 */
	private int pageIndex = 1;
	/** Set when a non-empty page arrives; cleared while the next page is being asked for. */
	private boolean hasMore;
	@Override
	protected void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		blacklistAdapter = new BlacklistAdapter();
		recyclerView.setAdapter(blacklistAdapter);
		blacklistAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				String blackMemberId = blacklistAdapter.getData().get(position).getBlackMemberId();
				// The id is sent as an int; removeBlacklistSuccess converts it back to a String to
				// find the row.
				presenter.removeBlacklist(Integer.parseInt(blackMemberId));
			}
		});

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView rv, int dx, int dy) {
				// 滑到底部时加载下一页
				if (hasMore && !rv.canScrollVertically(1)) {
					// Clearing hasMore before the request stops further scroll events from sending
					// the same page again while the reply is pending.
					hasMore = false;
					presenter.getBlacklist(UserPreferenceUtil.getString("userId", ""), ++pageIndex);
				}
			}
		});
		emptyView = new EmptyView(this);
		emptyView.setEmptyText("暂无黑名单~");
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_blacklist;
	}

	@Override
	protected BlacklistPresenter createPresenter() {
		return new BlacklistPresenter();
	}

	@Override
	protected void initData() {
		super.initData();
		String userId = UserPreferenceUtil.getString("userId", "");
		presenter.getBlacklist(userId, pageIndex);
	}

	@Override
	public void showBlacklist(List<BlacklistBean> blacklistBeanList) {
		// The empty view is set on every result, so it can appear only once the first reply has
		// come back.
		blacklistAdapter.setEmptyView(emptyView);
		// Page 1 replaces the rows, null included; later pages are appended only when non-null.
		if (pageIndex == 1) {
			blacklistAdapter.setNewData(blacklistBeanList);
		} else if (blacklistBeanList != null) {
			blacklistAdapter.addData(blacklistBeanList);
		}
		// A null or empty page leaves hasMore false, which stops all further paging.
		hasMore = blacklistBeanList != null && !blacklistBeanList.isEmpty();
	}

	@Override
	public void removeBlacklistSuccess(int id) {
		List<BlacklistBean> data = blacklistAdapter.getData();
		for (int i = 0; i < data.size(); i++) {
			// Ids are matched as strings, and only the first matching row is removed.
			if (String.valueOf(id).equals(data.get(i).getBlackMemberId())) {
				blacklistAdapter.remove(i);
				return;
			}
		}
	}
}
