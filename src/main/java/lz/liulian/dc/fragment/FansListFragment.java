/*
 * Shows a paged list of users with pull-to-refresh and load-more. By default this is the fans
 * list, and subclasses can change the list type and empty text through listType and emptyText. The
 * fragment asks FansPresenter for data, and the presenter answers through the contract callbacks:
 * showFansList or noFans for pages, addWatchSuccess or addWatchFail for follow toggles, and
 * showStatus after an avatar tap. Shared fields carry state from each request to its callback:
 * isLoaMore chooses between appending and replacing, pageNo holds the next page to load, and
 * watchUser and targetId remember which row was acted on.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.AddFavoriteBean;
import com.bean.MemberInfo;
import com.bean.UserBean;
import com.bean.VideoCallBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.LllegalBanActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.activity.VideoCallActivity;
import lz.liulian.dc.adapter.FansAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.FansListContract;
import lz.liulian.dc.presenter.FansPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.EmptyView;

import org.greenrobot.eventbus.EventBus;

public class FansListFragment extends BaseMVPFragment<FansPresenter> implements FansListContract.View {

    private static final String TYPE_FANS = "2";
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Next page to request on load-more. The initial load asks for page 1, and each successful
     * first load or refresh moves this to 2.
     */
    private int pageNo = 1;

    private FansAdapter fansAdapter;
    private EmptyView emptyView;
    private UserBean watchUser;
    private String targetId;
    private String mUserId;
    private String userType;
    /**
     * True only while the latest request came from load-more; the result callbacks read it to
     * decide between appending and replacing.
     */
    private boolean isLoaMore;
    /**
     * Stays true until the first pull gesture, so only the initial load shows the base loading
     * indicator.
     */
    private boolean isFirstLoad = true;

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        fansAdapter = new FansAdapter();
        recyclerView.setAdapter(fansAdapter);
        fansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A plain row tap opens the profile directly, unlike an avatar tap, which checks
                // the member's status first.
                UserBean userBean = fansAdapter.getData().get(position);
                UserInfoActivity.startUserInfoActivity(getContext(),
                        userBean.getMemberId(), userBean.getPhoto());
            }
        });

        // Only these ids reach the child click listener below; a tap elsewhere in a row counts as
        // a row tap.
        fansAdapter.addChildClickViewIds(R.id.avatar_iv, R.id.watch_tv);

        fansAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserBean userBean = fansAdapter.getData().get(position);
                // Recorded on any child tap, then handed to VideoCallActivity by
                // sendVideoCallSuccess.
                targetId = String.valueOf(userBean.getMemberId());
                switch (view.getId()) {
                    case R.id.avatar_iv:
                        presenter.getUserStatus(userBean.getMemberId() + "");
                        break;
                    case R.id.watch_tv:
                        watchUser = userBean;
                        // Requests the opposite of the current follow flag: 0 sends 1, and any
                        // other value sends 0. The local flag changes only later, in
                        // addWatchSuccess.
                        presenter.addWatch(userBean.getMemberId(), userBean.getIsFavorite() == 0 ? 1 : 0);
                        break;
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoaMore = false;
                isFirstLoad = false;
                // Refresh always asks for page 1, whatever the current value of pageNo.
                presenter.getFansList(1, listType());
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isFirstLoad = false;
                isLoaMore = true;
                presenter.getFansList(pageNo, listType());
            }
        });
        emptyView = new EmptyView(mContext);
        emptyView.setEmptyText(emptyText());
    }

    @Override
    protected void initData() {
        super.initData();
        mUserId = UserPreferenceUtil.getString("userId", "");
        userType = UserPreferenceUtil.getString("user_type", "");
        presenter.getFansList(pageNo, listType());
    }


    /**
     * Type code sent with every getFansList call; WatchListFragment lists type "1".
     */
    protected String listType() {
        return TYPE_FANS;
    }

    protected String emptyText() {
        return "暂无人喜欢\n快去完善自我资料吧~";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public void showFansList(List<UserBean> userBean) {
        if (isLoaMore) {
            fansAdapter.addData(userBean);
        } else {
            fansAdapter.setNewData(userBean);
        }
        // Worked through: the first load asks for page 1 and sets pageNo to 2; a load-more then
        // asks for 2, appends the rows and sets 3; a refresh asks for 1, replaces the list and
        // sets 2 again.
        pageNo = isLoaMore ? pageNo + 1 : 2;
    }

    @Override
    public void noFans() {
        // An empty load-more page changes nothing, so pageNo stays the same and the next load-more
        // asks for that page again. An empty first load or refresh clears the rows, shows the
        // empty view and resets pageNo to 1.
        if (!isLoaMore) {
            fansAdapter.setNewData(null);
            fansAdapter.setEmptyView(emptyView);
            pageNo = 1;
        }
    }

    @Override
    public void addWatchSuccess() {
        // Acts on the user whose follow button was last tapped, wherever that row now sits.
        UserBean userBean = watchUser;
        if (userBean.getIsFavorite() == 0) {
            userBean.setIsFavorite(1);
        } else {
            userBean.setIsFavorite(0);
        }
        // indexOf finds the row by equality. A result of -1, as when the row is gone after a
        // refresh, skips the redraw, but the event below is still posted.
        int index = fansAdapter.getData().indexOf(userBean);
        if (index >= 0) {
            fansAdapter.notifyItemChanged(index);
        }
        AddFavoriteBean addFavoriteBean = new AddFavoriteBean();
        addFavoriteBean.userId = userBean.getMemberId();
        addFavoriteBean.isFavorite = userBean.getIsFavorite();
        // Posted so other subscribers can update the same user's follow state.
        EventBus.getDefault().post(addFavoriteBean);
    }

    @Override
    public void addWatchFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        VideoCallActivity.startVideoCallActivity(mContext, videoCallBean, targetId);
    }

    @Override
    public void showLoading() {
        if (isFirstLoad) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showStatus(MemberInfo memberInfo) {
        // Any non-zero status opens the ban screen with that status, and only a status of 0 opens
        // the profile.
        if (memberInfo.getStatus() != 0) {
            LllegalBanActivity.startLllegal(mContext, memberInfo.getStatus(), "");
        } else {
            UserInfoActivity.startUserInfoActivity(mContext, memberInfo.getMemberId(), memberInfo.getPhoto());
        }
    }

}
