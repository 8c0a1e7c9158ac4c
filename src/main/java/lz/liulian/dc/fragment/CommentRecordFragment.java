/*
 * Shows a paged list of comment records in a RecyclerView inside a pull-to-refresh layout. Pages
 * are requested from the presenter and arrive through getCommentRecordListSuccess. Refresh always
 * asks for page 1 and clears isLoadMore, while load-more asks for pageIndex and sets the flag. The
 * success callback reads that flag to replace or append the data, then advances pageIndex. Tapping
 * a row opens the commenter's user page, and hideLoading ends whichever refresh or load-more
 * animation is running.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.CommentRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.adapter.CommentRecordAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.CommentRecordContract;
import lz.liulian.dc.presenter.CommenRecordPresenter;
import lz.liulian.dc.view.EmptyView;

public class CommentRecordFragment extends BaseMVPFragment<CommenRecordPresenter> implements CommentRecordContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request on load-more. After any replacing result it becomes 2, and each
     * appended page moves it up by one.
     */
    private int pageIndex = 1;
    /**
     * Lets the base loading indicator appear only for the first request.
     */
    private boolean isFirstLoad = true;
    private boolean isLoadMore;
    private CommentRecordAdapter commentRecordAdapter;

    @Override
    protected CommenRecordPresenter createPresenter() {
        return new CommenRecordPresenter();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentRecordAdapter = new CommentRecordAdapter();
        recyclerView.setAdapter(commentRecordAdapter);
        commentRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is read from the adapter's current data by position, so the position
                // must index that list.
                UserInfoActivity.startUserInfoActivity(mContext,commentRecordAdapter.getData().get(position).getCommentMemberId(),
                        commentRecordAdapter.getData().get(position).getPhoto());
            }
        });
        EmptyView emptyView = new EmptyView(mContext);
        commentRecordAdapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                // Page 1 is requested directly rather than through pageIndex. The success handler
                // then resets pageIndex to 1 and increments it to 2.
                presenter.getCommentList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                presenter.getCommentList(pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // On the first load pageIndex is still 1 and isLoadMore is false, so the result replaces
        // the adapter data.
        presenter.getCommentList(pageIndex);
    }

    @Override
    public void getCommentRecordListSuccess(List<CommentRecordBean> commentRecordBeanList) {
        // Example: after a refresh pageIndex is 2, so load-more fetches page 2 and appends it, and
        // pageIndex becomes 3.
        if (isLoadMore) {
            commentRecordAdapter.addData(commentRecordBeanList);
        } else {
            commentRecordAdapter.setNewData(commentRecordBeanList);
            pageIndex = 1;
        }
        pageIndex++;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_record;
    }

    @Override
    public void showLoading() {
        if (isFirstLoad) {
            // Later requests show only the refresh layout's own animation, because isFirstLoad is
            // cleared here.
            super.showLoading();
            isFirstLoad = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both finish calls are made because hideLoading cannot tell whether a refresh or a
        // load-more was in progress.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
