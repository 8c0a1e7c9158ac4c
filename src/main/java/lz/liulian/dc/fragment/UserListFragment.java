/*
 * Shows a two-column grid of users for one of four list kinds, chosen by a type string in the
 * fragment arguments, with pull-to-refresh, load-more and preloading while scrolling. initData
 * reads the type and starts an automatic refresh. The refresh, load-more and scroll listeners call
 * getData, which sends the request to the presenter method for that type. The presenter answers
 * through getUserListSuccess, which replaces or appends rows. pageIndex, isRefresh and isPreload
 * are shared by these callbacks, and a map of member ids stops a user from appearing twice across
 * pages. Tapping a cell opens that user's profile.
 */
package lz.liulian.dc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.MemberInfo;
import com.bean.UserListBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatUpSetActivity;
import lz.liulian.dc.activity.RealPictureAuthActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.adapter.UserListAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.UserListContract;
import lz.liulian.dc.presenter.UserListPresenter;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.RealCertificationDialog;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;

/**
 * 用户列表界面
 */
public class UserListFragment extends BaseMVPFragment<UserListPresenter> implements UserListContract.View {
    /**
     * TYPE is the argument key. The other four constants are the values that getData recognises.
     */
    public static final String TYPE = "type";
    public static final String TYPE_NEARBY = "nearby";
    public static final String TYPE_NEW = "new";
    public static final String TYPE_VISITOR = "visitor";
    public static final String TYPE_VISIT_OTHER = "visitorOther";
    private UserListAdapter userListAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Member ids already in the list. Key and value are both the id, and only the keys are checked
     * when appending a page.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * The next page to request. It starts at 1 and moves forward after each non-null response.
     */
    private int pageIndex = 1;
    private String type;
    private final String sex = "";
    /**
     * Stays false until the first response arrives. It is cleared just before a next-page request
     * and set again in getUserListSuccess, so the scroll listener and load-more cannot both
     * request the same page.
     */
    private boolean isPreload = false; //是否允许上拉加载
    private EmptyView emptyView;


    /**
     * Tells getUserListSuccess whether the response replaces the list (true) or is appended to it
     * (false).
     */
    private boolean isRefresh;

    public UserListFragment() {
    }

    public static UserListFragment getInstance(String type) {
        UserListFragment userListFragment = new UserListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        userListFragment.setArguments(bundle);
        return userListFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_same_city;
    }

    @Override
    protected UserListPresenter createPresenter() {
        return new UserListPresenter();
    }

    @Override
    protected void initView() {
        userListAdapter = new UserListAdapter();
        // GridLayoutManager extends LinearLayoutManager, so the instanceof check in the scroll
        // listener passes for this grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(userListAdapter);
        userListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                UserInfoActivity.startUserInfoActivity(mContext, userListAdapter.getData().get(position).getMemberId(), userListAdapter.getData().get(position).getPhoto());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always asks for page 1. pageIndex itself is reset only when the
                // response arrives.
                getData(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isPreload) {
                    isRefresh = false;
                    isPreload = false;
                    getData(pageIndex);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // 距底部不足10项时预加载下一页
                    int position = layoutManager.getItemCount() - lastItemPosition;
                    if (position < 10 && isPreload) {
                        isRefresh = false;
                        isPreload = false;
                        getData(pageIndex);
                    }
                }
            }
        });


    }

    /**
     * 获取数据
     *
     * @param pageIndex 页码
     */
    private void getData(int pageIndex) {
        // A switch on a null String throws NullPointerException, so type must be set before the
        // first refresh. An unrecognised type sends no request.
        switch (type) {
            case TYPE_NEARBY:
                presenter.getNearbyList(pageIndex, sex, 20);
                break;
            case TYPE_NEW:
                presenter.getNewUserList(pageIndex);
                break;
            case TYPE_VISITOR:
                // Both visitor kinds use the same presenter call and differ only in the string
                // passed.
                presenter.getVisitorList(pageIndex, "kwd");
                break;
            case TYPE_VISIT_OTHER:
                presenter.getVisitorList(pageIndex, "wkd");
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TYPE);
        }
        // A delay of 0 refreshes at once and goes through onRefresh, so the first page loads with
        // isRefresh true. It runs after type is read because getData switches on it.
        refreshLayout.autoRefresh(0);
    }

    @Override
    public void getUserListSuccess(List<UserListBean> list) {
        // Both spinners are stopped whichever request produced this response.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list != null) {
            if (isRefresh) {
                // After the reset to 1, the increment below makes pageIndex 2, so the next
                // load-more asks for page 2.
                pageIndex = 1;
                userListAdapter.setNewData(list);
                // The duplicate map is rebuilt to hold only the ids of the fresh first page.
                hashMap.clear();
                for (UserListBean userListBean : list) {
                    hashMap.put(userListBean.getMemberId(), userListBean.getMemberId());
                }
            } else {
                for (UserListBean userListBean : list) {
                    // Example: if page 2 holds ids 5 and 9 and id 5 was already on page 1, only
                    // the row with id 9 is added.
                    if (!hashMap.containsKey(userListBean.getMemberId())) {
                        hashMap.put(userListBean.getMemberId(), userListBean.getMemberId());
                        userListAdapter.addData(userListBean);
                    }
                }
            }

            // Moves forward for any non-null list, even when every row was a duplicate or the list
            // was empty.
            pageIndex++;
        }
        // Reopens the gate even when the list is null. In that case pageIndex has not moved, so
        // the next trigger asks for the same page again.
        isPreload = true;
        // Only the nearby and new kinds get custom text. The other kinds show EmptyView's default.
        setEmptyView();
    }

    @Override
    public void showStatus(MemberInfo memberInfo) {
    }

    @Override
    public void updateLocationSuccess() {
        // A location update reloads the list from page 1 through the same refresh path.
        refreshLayout.autoRefresh(0);
    }


    private void setEmptyView() {
        emptyView = new EmptyView(mContext);
        if (UserListFragment.TYPE_NEARBY.equals(type)) {
            emptyView.setEmptyText("您已隐藏定位，无法显示附近用户");
        } else if (UserListFragment.TYPE_NEW.equals(type)) {
            emptyView.setEmptyText("暂无新用户");
        }
        userListAdapter.setEmptyView(emptyView);
    }


    /**
     * 发起心动设置
     */
    private void chatSetting() {
        // The stored value defaults to 0. With 0 a dialog offers to open RealPictureAuthActivity,
        // 1 opens ChatUpSetActivity, 2 shows the audit dialog, and any other value does nothing.
        int authenticate = UserPreferenceUtil.getInt("authenticate", 0);
        switch (authenticate) {
            case 0:
                RealCertificationDialog dialog = new RealCertificationDialog(getContext(), "搭讪设置");
                dialog.setConfirmClickListener(new RealCertificationDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(getActivity(), RealPictureAuthActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;
            case 1:
                ActivityUtils.startActivity(ChatUpSetActivity.class);
                break;
            case 2:
                new RealPersonAuthenticationAuditDialog(getContext()).show();
                break;
        }
    }
}
