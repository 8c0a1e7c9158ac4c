package lz.liulian.dc.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import lz.liulian.dc.view.EmptyView;

import org.greenrobot.eventbus.EventBus;

/**
 * 喜欢：我关注的人（type "1"），分页；可取消或恢复喜欢，点头像前先查对方状态。
 */
public class WatchListFragment extends BaseMVPFragment<FansPresenter> implements FansListContract.View {

    /**
     * Type code of the members this member follows; the fans tab sends "2".
     */
    private static final String TYPE_WATCH = "1";

    private SmartRefreshLayout smartRefreshLayout;
    private FansAdapter fansAdapter;
    /**
     * Next page for load-more; 2 after any replacing load.
     */
    private int pageNo = 1;
    private boolean isLoadMore;
    private int currentPosition;
    private String targetId;

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fans_list;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = requireView().findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = requireView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        fansAdapter = new FansAdapter();
        recyclerView.setAdapter(fansAdapter);
        fansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                UserBean userBean = fansAdapter.getData().get(position);
                UserInfoActivity.startUserInfoActivity(mContext, userBean.getMemberId(), userBean.getPhoto());
            }
        });
        fansAdapter.addChildClickViewIds(R.id.avatar_iv, R.id.watch_tv);
        fansAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept for addWatchSuccess, which toggles the row at this position.
                currentPosition = position;
                UserBean userBean = fansAdapter.getData().get(position);
                targetId = String.valueOf(userBean.getMemberId());
                if (view.getId() == R.id.avatar_iv) {
                    presenter.getUserStatus(targetId);
                } else {
                    presenter.addWatch(userBean.getMemberId(), userBean.getIsFavorite() == 0 ? 1 : 0);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                presenter.getFansList(1, TYPE_WATCH);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                presenter.getFansList(pageNo, TYPE_WATCH);
            }
        });
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setEmptyText("还没有喜欢的人\n快去发现有趣的人吧~");
        fansAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getFansList(pageNo, TYPE_WATCH);
    }

    @Override
    public void showFansList(List<UserBean> list) {
        if (isLoadMore) {
            fansAdapter.addData(list);
        } else {
            fansAdapter.setNewData(list);
        }
        pageNo = isLoadMore ? pageNo + 1 : 2;
    }

    @Override
    public void noFans() {
        // An empty load-more keeps the list; an empty replace clears it to the empty view.
        if (!isLoadMore) {
            fansAdapter.setNewData(null);
        }
    }

    @Override
    public void addWatchSuccess() {
        UserBean userBean = fansAdapter.getData().get(currentPosition);
        userBean.setIsFavorite(userBean.getIsFavorite() == 0 ? 1 : 0);
        fansAdapter.notifyItemChanged(currentPosition);
        AddFavoriteBean addFavoriteBean = new AddFavoriteBean();
        addFavoriteBean.userId = userBean.getMemberId();
        addFavoriteBean.isFavorite = userBean.getIsFavorite();
        // Lets other screens showing this member update.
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
    public void showStatus(MemberInfo memberInfo) {
        // Any nonzero status opens the ban screen instead of the profile.
        if (memberInfo.getStatus() != 0) {
            LllegalBanActivity.startLllegal(mContext, memberInfo.getStatus(), "");
        } else {
            UserInfoActivity.startUserInfoActivity(mContext, memberInfo.getMemberId(), memberInfo.getPhoto());
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
