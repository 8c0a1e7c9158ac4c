/*
 * Shows one user list that holds either recommended users or keyword search results. On start it
 * asks the presenter for recommended users; the search button asks for page 1 of keyword matches.
 * Both replies fill the same FansAdapter. isRefresh tells the result handler whether to replace or
 * append a page, pageIndex holds the next page to request, and isShowLoadingDialog keeps swipe
 * gestures from opening the loading dialog. Clearing the search box shows the cached recommended
 * list again. A follow tap goes to the presenter, and only its success reply flips the stored
 * user's favorite flag.
 */
package lz.liulian.dc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bean.UserBean;
import com.bean.VideoCallBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.FansAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.SearchContract;
import lz.liulian.dc.presenter.SearchPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.view.EmptyView;

public class SearchActivity extends BaseMVPActivity<SearchPresenter> implements SearchContract.View{
    /**
     * Trimmed text of the search box, updated on every edit; it stays null until the first edit,
     * which search() treats as empty.
     */
    private String searchKeywords;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tips_tv)
    TextView tvTips;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private FansAdapter fansAdapter;
    /**
     * Read only by showLoading: true for button searches, false for pull-to-refresh and load-more.
     */
    private boolean isShowLoadingDialog = true;
    /**
     * Next page for load-more. A refresh result sets it to 1 and then increments it to 2; each
     * non-empty appended page adds one more (page 2 loaded gives 3). An empty page leaves it
     * unchanged.
     */
    private int pageIndex = 1;
    /**
     * Set before every searchAnchor call so getSearchAnchorListSuccess knows whether to replace
     * the list (true) or append to it (false).
     */
    private boolean isRefresh;
    /**
     * Last recommended list, kept so that clearing the search box can show it again without a new
     * request.
     */
    private List<UserBean> recommendList;
    /**
     * User of the last follow click. addWatchSuccess updates that user wherever it now sits, so a
     * list replaced before the reply arrives is left alone.
     */
    private UserBean watchUser;
    /**
     * Member id of the last tapped row, set for either child view; sendVideoCallSuccess passes it
     * to VideoCallActivity.
     */
    private String targetId;

    @Override
    public void setStatuBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarEnable(false).keyboardEnable(true).titleBarMarginTop(R.id.search_layout).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fansAdapter = new FansAdapter();
        recyclerView.setAdapter(fansAdapter);
        // Only the avatar and the follow button report child clicks; a tap elsewhere in a row does
        // nothing here.
        fansAdapter.addChildClickViewIds(R.id.avatar_iv, R.id.watch_tv);
        fansAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserBean userBean = fansAdapter.getData().get(position);
                targetId = String.valueOf(userBean.getMemberId());
                switch (view.getId()){
                    case R.id.avatar_iv:
                        UserInfoActivity.startUserInfoActivity(SearchActivity.this, userBean.getMemberId(), userBean.getPhoto());
                        break;
                    //关注
                    case R.id.watch_tv:
                        watchUser = userBean;
                        // Requests the opposite state: isFavorite 0 asks for 1, any other value
                        // asks for 0. The row keeps its flag until addWatchSuccess flips it.
                        presenter.addWatch(String.valueOf(userBean.getMemberId()), userBean.getIsFavorite() == 0 ? 1 : 0);
                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                isShowLoadingDialog = false;
                // Pull-down always restarts at page 1 with the current keywords, and the result
                // replaces the list.
                presenter.searchAnchor(searchKeywords, 1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                isShowLoadingDialog = false;
                // Requests pageIndex, which the last successful page already moved past the pages
                // on screen.
                presenter.searchAnchor(searchKeywords, pageIndex);
            }
        });
        // Both gestures stay off until the first search result arrives, because they would call
        // searchAnchor while only recommended users are shown.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getSearchRecommendAnchor();
    }

    @OnTextChanged(value = R.id.search_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes input that is only whitespace count as empty.
        searchKeywords = s.toString().trim();
        if(TextUtils.isEmpty(searchKeywords)){
            // Clearing the box restores recommendations only when a non-empty cached list exists;
            // otherwise the old results stay. Both gestures are switched off again because they
            // would search with empty keywords.
            if(recommendList != null && !recommendList.isEmpty()){
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.setEnableRefresh(false);
                getRecommendAnchorSuccess(recommendList);
            }
        }
    }

    @OnClick(R.id.search_tv)
    public void search() {
        if(TextUtils.isEmpty(searchKeywords)){
            ToastUtils.showToast("请输入昵称或ID");
            return;
        }
        isRefresh = true;
        // A button search shows the loading dialog and restarts at page 1.
        isShowLoadingDialog = true;
        presenter.searchAnchor(searchKeywords, 1);
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void getSearchAnchorListSuccess(List<UserBean> anchorList) {
        // Any reply enables both gestures, even an empty one, so an empty result can still be
        // retried by pulling down.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        // An empty page clears the list and shows the empty view only on refresh; an empty
        // load-more keeps both the list and pageIndex as they are.
        if (anchorList == null || anchorList.isEmpty()) {
            if (isRefresh) {
                //当为下拉刷新时候置为空页面
                fansAdapter.setNewData(null);
                tvTips.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setEmptyText("未搜索到任何数据");
            }
        } else {
            tvTips.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            tvTips.setText("搜索结果");
            if (isRefresh) {
                fansAdapter.setNewData(anchorList);
                pageIndex = 1;
            } else {
                fansAdapter.addData(anchorList);
            }
            // Sends the keywords to the adapter with every page; getRecommendAnchorSuccess sends
            // "" instead.
            fansAdapter.updateKeyWords(searchKeywords);
            pageIndex++;
        }
    }

    @Override
    public void getRecommendAnchorSuccess(List<UserBean> anchorList) {
        // Also called from onTextChanged with the cached list, which just stores the same
        // reference again.
        recommendList = anchorList;
        emptyView.setVisibility(View.GONE);
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText("与你有缘");
        fansAdapter.setNewData(anchorList);
        fansAdapter.updateKeyWords("");
    }

    @Override
    public void addWatchSuccess() {
        UserBean userBean = watchUser;
        // Mirrors the request in initView: 0 becomes 1, any other value becomes 0. The flag
        // changes on the tapped object itself.
        if (userBean.getIsFavorite() == 0) {
            userBean.setIsFavorite(1);
        } else {
            userBean.setIsFavorite(0);
        }
        int position = fansAdapter.getData().indexOf(userBean);
        if (position >= 0) {
            fansAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addWatchFail(String hint) {
        ToastUtils.showToast(hint);
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        VideoCallActivity.startVideoCallActivity(this, videoCallBean, targetId);
    }

    @Override
    public void showLoading() {
        // Swipe-triggered requests skip the dialog, since the refresh layout shows its own header
        // or footer.
        if (isShowLoadingDialog) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Whichever refresh or load-more animation is running ends here, whatever the request's
        // outcome.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
