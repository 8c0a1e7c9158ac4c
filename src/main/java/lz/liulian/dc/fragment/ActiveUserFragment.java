/*
 * Shows recommended members in a paged recycler list loaded 20 at a time through
 * RecomendPresenter, and routes taps to a profile or a one-to-one chat, sending visitors to mobile
 * binding instead. Pull-to-refresh asks for page 1 and replaces the list; load-more and scroll
 * preloading ask for pageIndex and append. All requests share one success callback, which reads
 * isRefresh to choose replace or append and drops members already seen. isPreload blocks further
 * appends until a result arrives.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.RecommendBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.BindMobileActivity;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.adapter.ActiveAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.ActiveContract;
import lz.liulian.dc.presenter.RecomendPresenter;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.view.EmptyView;

public class ActiveUserFragment extends BaseMVPFragment<RecomendPresenter> implements ActiveContract.RecomendView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ActiveAdapter activeAdapter;
    private EmptyView emptyView;
    /**
     * Used as a set of member ids already in the adapter, with each key mapped to itself, so that
     * appended pages never show a member twice; it is rebuilt on every refresh.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Next page to request; a refresh success resets it to 1 and then advances it to 2, so the
     * next append asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Set just before each request, so that the success callback knows whether to replace the list
     * (true) or append to it (false).
     */
    private boolean isRefresh = true;
    /**
     * True once a load has returned. Load-more and scroll preloading request nothing while it is
     * false, so a page is not fetched again before the last one returns.
     */
    private boolean isPreload = false;
    /**
     * Time in milliseconds when a chat was last opened from the greet button.
     */
    private long clickTime=0;
    @Override
    protected RecomendPresenter createPresenter() {

        return new RecomendPresenter();
    }

    @Override
    protected void initView() {
        activeAdapter = new ActiveAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(activeAdapter);
        activeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Visitors go to mobile binding instead of the profile, and the same check guards
                // the greet button below.
                if (UserInfoUtils.isVisitor()) {
                    launchActivity(BindMobileActivity.class);
                } else {
                    RecommendBean recommendBean = activeAdapter.getData().get(position);
                    UserInfoActivity.startUserInfoActivity(getContext(), recommendBean.getMemberId(), recommendBean.getPhoto());
                }
            }
        });
        activeAdapter.addChildClickViewIds(R.id.tvGreet);
        activeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserInfoUtils.isVisitor()) {
                    launchActivity(BindMobileActivity.class);
                } else {
                    RecommendBean recommendBean = activeAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tvGreet:
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.C2C);
                            chatInfo.setId(String.valueOf(recommendBean.getMemberId()));
                            chatInfo.setChatName(recommendBean.getNickname());
                            chatInfo.setPhoto(recommendBean.getPhoto());
                            long tims = System.currentTimeMillis();
                            // ignore repeated taps within 1.5 seconds
                            if (tims - clickTime > 1500) {
                                // Only an accepted tap moves the mark: taps at 10000 ms and 11000
                                // ms open one chat, and a tap at 11600 ms opens another because
                                // 1600 > 1500.
                                clickTime = tims;
                                ChatActivity.startChatActivity(getActivity(), chatInfo);
                            }
                            break;
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1 and does not check isPreload, so it can be sent
                // while an append is still pending.
                isRefresh = true;
                presenter.getRecommendList(1, 20);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isPreload) {
                    isRefresh = false;
                    // Clearing the flag before the request stops the scroll listener from asking
                    // for the same page again.
                    isPreload = false;
                    presenter.getRecommendList(pageIndex, 20);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
                    // Holds the number of items from the last fully visible one to the end, not a
                    // position; with 40 items and index 32 fully visible it is 8, which is under
                    // 10 and starts a prefetch.
                    int lastItemPosition =layoutManager.getItemCount() - layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastItemPosition<10&&isPreload) {
                        isRefresh = false;
                        isPreload=false;
                        presenter.getRecommendList(pageIndex, 20);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses page 1 with isRefresh still true, so its result replaces the empty
        // adapter.
        presenter.getRecommendList(pageIndex, 20);
    }

    /**
     * Scrolls the list smoothly back to its first item.
     */
    public void placedTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recomend;
    }

    @Override
    public void getRecomendListSuccess(List<RecommendBean> list) {
        // Both indicators are stopped, because this callback answers refreshes and appends alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isRefresh) {
            pageIndex = 1;
            activeAdapter.setNewData(list);
            hashMap.clear();
           for (RecommendBean recommendBean : list) {
               hashMap.put(recommendBean.getMemberId(), recommendBean.getMemberId());
           }
        } else {
            // Only unseen member ids are added; a page whose members are all seen adds nothing,
            // but pageIndex still advances below.
            for (RecommendBean  recommendBean: list) {
                if (!hashMap.containsKey(recommendBean.getMemberId())) {
                    hashMap.put(recommendBean.getMemberId(), recommendBean.getMemberId());
                    activeAdapter.addData(recommendBean);
                }
            }
        }
        pageIndex++;
        isPreload = true;
        addEmptyView();
    }

    @Override
    public void getRecomendListFail(String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failure reopens loading but leaves pageIndex unchanged, so the next load-more or
        // scroll asks for the same page again.
        isPreload = true;
    }

    @Override
    public void greetSuccess() {

    }

    /**
     * Builds the empty-state view once, after the first successful load; later calls do nothing.
     */
    private void addEmptyView() {
        if (emptyView == null) {
            emptyView = new EmptyView(mContext);
            emptyView.setEmptyText("暂无推荐");
            activeAdapter.setEmptyView(emptyView);
        }
    }
}
