/*
 * Lists like notifications in a pull-to-refresh list, a page at a time. The list is either likes
 * on the user's own moments or moments the user liked, chosen once from the isMyLike argument.
 * getStarList routes every request to one of two presenter calls by that flag, and
 * getStarListSuccess replaces or appends depending on isLoadMore, which is set just before each
 * request. Tapping a row first asks the presenter for that member's status, and showStatus then
 * opens either the ban screen or the profile. The full loading view appears only for the first
 * request.
 */
package lz.liulian.dc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.MemberInfo;
import com.bean.StarBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.LllegalBanActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.adapter.StarAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.StarContract;
import lz.liulian.dc.presenter.StarPresenter;
import lz.liulian.dc.view.EmptyView;

/**
 * 点赞记录：getInstance(false) 是别人赞我的动态，getInstance(true) 是我赞过的动态。分页，点击头像前先查对方状态。
 */
public class StarFragment extends BaseMVPFragment<StarPresenter> implements StarContract.View {
    /**
     * Argument key written by getInstance and read back in getBundleData.
     */
    private static final String IS_MY_LIKE = "isMyLike";

    private SmartRefreshLayout refreshLayout;
    private StarAdapter starAdapter;
    private boolean isMyLike;
    /**
     * Next page for load-more; 2 after any replacing load.
     */
    private int pageIndex = 1;
    private boolean isLoadMore;
    /**
     * Cleared by the first showLoading, so later requests skip the full loading view.
     */
    private boolean isFirstLoad = true;

    public static StarFragment getInstance(boolean isMyLike) {
        StarFragment fragment = new StarFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_MY_LIKE, isMyLike);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected StarPresenter createPresenter() {
        return new StarPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record_list;
    }

    @Override
    protected void getBundleData() {
        // Missing arguments give false, the list of likes on the user's own moments. initView and
        // getStarList both read isMyLike, so it has to be set before either of them runs.
        isMyLike = getArguments() != null && getArguments().getBoolean(IS_MY_LIKE);
    }

    @Override
    protected void initView() {
        refreshLayout = requireView().findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = requireView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built with the flag, so it stays fixed for this fragment's life.
        starAdapter = new StarAdapter(isMyLike);
        recyclerView.setAdapter(starAdapter);
        starAdapter.setEmptyView(new EmptyView(mContext));
        starAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's memberId is sent as a string, and the answer comes back through
                // showStatus.
                presenter.getUserStatus(String.valueOf(starAdapter.getData().get(position).getMemberId()));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                isLoadMore = false;
                getStarList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                isLoadMore = true;
                getStarList(pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // pageIndex is still 1 here and isLoadMore is false, so the first answer replaces the
        // list.
        getStarList(pageIndex);
    }

    private void getStarList(int page) {
        if (isMyLike) {
            presenter.getMyLikeNotify(page);
        } else {
            presenter.getMomentsLikeNotify(page);
        }
    }

    @Override
    public void getStarListSuccess(List<StarBean> list) {
        // An empty load-more page changes nothing, so the next load-more asks for the same page.
        if (isLoadMore) {
            if (list == null || list.isEmpty()) {
                return;
            }
            starAdapter.addData(list);
        } else {
            starAdapter.setNewData(list);
            // Trace: a replacing load sets 1 and the increment makes it 2. A non-empty load-more
            // of page 2 appends and moves it to 3, while an empty one leaves it at 2.
            pageIndex = 1;
        }
        pageIndex++;
    }

    @Override
    public void showStatus(MemberInfo memberInfo) {
        // Any nonzero status opens the ban screen instead of the profile.
        if (memberInfo.getStatus() != 0) {
            // Example: status 2 opens the ban screen with 2 and an empty third argument. Status 0
            // falls through to the profile, which gets the member's id and photo.
            LllegalBanActivity.startLllegal(mContext, memberInfo.getStatus(), "");
        } else {
            UserInfoActivity.startUserInfoActivity(mContext, memberInfo.getMemberId(), memberInfo.getPhoto());
        }
    }

    @Override
    public void showLoading() {
        // Only the first request shows the full loading view; later ones use the refresh spinners.
        if (isFirstLoad) {
            super.showLoading();
            isFirstLoad = false;
        }
    }

    @Override
    public void hideLoading() {
        // super.hideLoading takes down the full loading view. Both spinners are finished as well,
        // since either gesture may have started the request.
        super.hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
