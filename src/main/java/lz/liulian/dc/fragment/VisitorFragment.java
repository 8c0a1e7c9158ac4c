/*
 * Shows a paged list of users from the presenter, with the kind of list chosen by the type
 * argument that getInstance stores. initData reads that type and starts a refresh. The refresh
 * listener asks for page 1, while load-more and a scroll listener near the end of the list ask for
 * pageIndex. The isPreload flag lets only one such next-page request out until getUserListSuccess
 * sets it again, and isRefresh tells that callback whether to replace or append the data. Tapping
 * a row opens a one-to-one chat with that user.
 */
package lz.liulian.dc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.MemberInfo;
import com.bean.UserListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.LllegalBanActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.adapter.VisitorAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.UserListContract;
import lz.liulian.dc.presenter.UserListPresenter;
import lz.liulian.dc.view.EmptyView;

public class VisitorFragment extends BaseMVPFragment<UserListPresenter> implements UserListContract.View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VisitorAdapter nearbyAdapter;
    private int pageIndex = 1;
    /**
     * Gate for next-page loads. It is false until a result arrives and is cleared when a next-page
     * request is sent, so scrolling cannot send another request until the answer comes back.
     */
    private boolean isPreload = false;
    /**
     * Tells getUserListSuccess to replace the list and restart page counting instead of appending.
     */
    private boolean isRefresh;
    public static final String TYPE = "type";
    private String type;
    private EmptyView emptyView;
    public static final String TYPE_VISITOR = "visitor";
    public static final String TYPE_VISIT_OTHER = "visitorOther";
    /**
     * Time of the last chat opened from a tap, used to ignore taps within 1500 ms of it.
     */
    private long clickTime = 0;

    public static VisitorFragment getInstance(String type) {
        VisitorFragment fragment = new VisitorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected UserListPresenter createPresenter() {
        return new UserListPresenter();
    }

    @Override
    protected void initView() {
        nearbyAdapter = new VisitorAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                UserListBean userListBean = ((UserListBean) nearbyAdapter.getData().get(position));

                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(String.valueOf(userListBean.getMemberId()));
                chatInfo.setChatName(userListBean.getNickname());
                chatInfo.setPhoto(userListBean.getPhoto());
                long nowTimeMillis = System.currentTimeMillis();
                // For example, a tap 1200 ms after the last accepted one is ignored and clickTime
                // stays unchanged, so the chat screen is not opened twice.
                if (nowTimeMillis - clickTime > 1500){
                    clickTime = nowTimeMillis;
                    ChatActivity.startChatActivity(getActivity(), chatInfo);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh is not gated by isPreload, so it can run while a next-page request is
                // still pending.
                getData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isPreload) {
                    isRefresh = false;
                    isPreload = false;
                    getData(pageIndex);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = manager.getItemCount();
                    int lastItem = manager.findLastCompletelyVisibleItemPosition();

                    // Loads when fewer than 10 items lie past the last fully visible one; for
                    // example, 20 items with item 11 last visible gives 9, which triggers a
                    // request for pageIndex.
                    if (itemCount - lastItem < 10) {
                        if (!isPreload) {
                            return;
                        }
                        isRefresh = false;
                        isPreload = false;
                        getData(pageIndex);
                    }
                }
            }
        });
    }

    private void getData(int page){
        // The type picks the query value sent to the presenter; a type matching neither constant
        // sends no request.
        switch (type){
            case TYPE_VISITOR:
                presenter.getVisitorList(page, "kwd");
                break;

            case TYPE_VISIT_OTHER:
                presenter.getVisitorList(page, "wkd");
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // type must be set before autoRefresh, because the refresh listener calls getData,
            // which switches on it.
            type = bundle.getString(TYPE);
        }
        refreshLayout.autoRefresh(0);
    }


    @Override
    public void getUserListSuccess(List<UserListBean> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list != null) {
            if (isRefresh) {
                // After a refresh, pageIndex ends at 2, and each appended page moves it on by one,
                // so it names the next page to request; a null list leaves it unchanged but still
                // reopens the gate.
                pageIndex = 1;
                nearbyAdapter.setNewData(list);
            } else {
                nearbyAdapter.addData(list);
            }
            pageIndex++;
        }
        isPreload = true;
        setEmptyView();
    }

    @Override
    public void updateLocationSuccess() {
        refreshLayout.autoRefresh(0);
    }

    private void setEmptyView() {
        // A new EmptyView is set after every result, and the adapter shows it when its data is
        // empty.
        emptyView = new EmptyView(mContext);
        nearbyAdapter.setEmptyView(emptyView);
    }


    @Override
    public void showStatus(MemberInfo memberInfo) {
        // A non-zero status opens the ban screen with that status; only status 0 opens the user's
        // profile.
        if (memberInfo.getStatus() != 0) {
            LllegalBanActivity.startLllegal(mContext, memberInfo.getStatus(), "");
        } else {
            UserInfoActivity.startUserInfoActivity(mContext, memberInfo.getMemberId(), memberInfo.getPhoto());
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_visitor;
    }
}
