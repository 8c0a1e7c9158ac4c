/*
 * Shows the user's invite records in a paged, pull-to-refresh list, with a total sum and a head
 * count passed in through the intent. SmartRefreshLayout callbacks ask MyInviteListPresenter for a
 * page, and showInviteList replaces or appends the data according to isRefresh and then advances
 * currentPage. The title bar's right text queries the inviter binding, and showQueryBind picks one
 * of three dialog setups from the result. Claiming the award leads to bindAwardSuccess, which
 * shows the amount in a success dialog.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.InviteRecordBean;
import com.bean.QueryBindBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.InviteListAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.MyInviteListContract;
import lz.liulian.dc.presenter.MyInviteListPresenter;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.InviteBindingDialog;
import lz.liulian.dc.view.InviteBindingSuccessfulDialog;
import lz.liulian.dc.view.TitleBar;

public class MyInviteListActivity extends BaseMVPActivity<MyInviteListPresenter> implements MyInviteListContract.View {

    @BindView(R.id.total_sum_tv)
    TextView tvTotalSum;
    @BindView(R.id.people_amount_tv)
    TextView tvPeopleAmount;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.invite_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Each listener sets this before its request, and showInviteList reads it to choose between
     * replacing and appending.
     */
    private boolean isRefresh = true;
    /**
     * Never reset, so once it passes 20, every later tap also opens the other screen.
     */
    private int clickTime = 0;
    private static final String TOTAL_SUM = "totalSum";
    private static final String TOTAL_PEOPLE = "totalPeople";
    private InviteListAdapter inviteListAdapter;
    /**
     * Next page to request on load-more; after a refresh it becomes 2.
     */
    private int currentPage;
    /**
     * Kept so bindAwardSuccess can dismiss the dialog that started the claim.
     */
    private InviteBindingDialog inviteBindingDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_invite_list;
    }

    @Override
    protected void initView() {
        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                //绑定我的邀请者
                presenter.getQueryBind();
            }
        });
        titleBar.setOnTvClickListener(new TitleBar.OnTvClickListener() {
            @Override
            public void onClick() {
                //增加入口
                clickTime++;
                // Strictly greater than 20, so the 21st tap is the first one to open it.
                if (clickTime > 20) {
                    launchActivity(InvitationListActivity.class);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        inviteListAdapter = new InviteListAdapter();
        recyclerView.setAdapter(inviteListAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Always asks for page 1, whatever currentPage holds.
                presenter.getInviteList(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getInviteList(currentPage);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //自动刷新
        smartRefreshLayout.autoRefresh(0);
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        String totalSum = getIntent().getStringExtra(TOTAL_SUM);
        int totalPeople = getIntent().getIntExtra(TOTAL_PEOPLE, 0);
        // A "0" total leaves the layout's own text in place; any other value gets the unit
        // appended.
        if (!"0".equals(totalSum)) {
            tvTotalSum.setText(totalSum + "元");
        }
        tvPeopleAmount.setText(String.valueOf(totalPeople));
    }

    public static void checkInviteList(Context context, String totalSum, int totalPeople) {
        Intent intent = new Intent(context, MyInviteListActivity.class);
        intent.putExtra(TOTAL_SUM, totalSum);
        intent.putExtra(TOTAL_PEOPLE, totalPeople);
        context.startActivity(intent);
    }

    @Override
    protected MyInviteListPresenter createPresenter() {
        return new MyInviteListPresenter();
    }

    @Override
    public void showInviteList(List<InviteRecordBean> list) {
        // Both are finished because either a refresh or a load-more may be in progress.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (isRefresh) {
            // Worked through: a refresh sets 1 and the increment below makes it 2; the next
            // load-more requests 2 and leaves 3.
            currentPage = 1;
            inviteListAdapter.setNewData(list);
        } else {
            inviteListAdapter.addData(list);
        }
        // An empty or null page turns load-more off; any later non-empty page turns it back on.
        if (list == null || list.isEmpty()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        currentPage++;
    }

    @Override
    public void showQueryBind(QueryBindBean queryBindBean) {
        //uid>1为已绑定邀请人
        if (queryBindBean.getuId() > 1) {
            // Status 0 takes the claim path, where confirming calls getBindAward; any other status
            // only shows the finished state.
            if (queryBindBean.getBindAwardStatus() == 0) {
                //绑定领取奖励
                inviteBindingDialog = new InviteBindingDialog(getContext());
                inviteBindingDialog.setConfirmClickListener(new InviteBindingDialog.OnClickListener() {
                    @Override
                    public void confirm(String dstid) {
                        //确认领取
                        presenter.getBindAward();
                    }
                });
                inviteBindingDialog.setBinding(queryBindBean);

                inviteBindingDialog.show();
            } else {
                //已完成绑定和奖励领取
                inviteBindingDialog = new InviteBindingDialog(getContext());
                //设置绑定和领取完成值
                inviteBindingDialog.setFinish(queryBindBean);
                inviteBindingDialog.show();
            }
        } else {
            //未绑定邀请人
            inviteBindingDialog = new InviteBindingDialog(getContext());
            inviteBindingDialog.setConfirmClickListener(new InviteBindingDialog.OnClickListener() {
                @Override
                public void confirm(String dstid) {
                    // The text the dialog hands back as dstid is parsed as the inviter id for
                    // getBindUID.
                    presenter.getBindUID(Integer.parseInt(dstid));
                }
            });
            inviteBindingDialog.show();
        }

    }

    @Override
    public void bindAwardSuccess(int award) {
        //绑定领取奖励成功
        inviteBindingDialog.dismiss();
        // The stored "userSex" value picks the unit: "1" gives 金币 and anything else gives 钻石.
        String getString = UserPreferenceUtil.getString("userSex", "userSex");
        String unit = "金币";
        if (getString.equals("1")) {
            unit = "金币";
        } else {
            unit = "钻石";
        }
        InviteBindingSuccessfulDialog inviteBindingSuccessfulDialog = new InviteBindingSuccessfulDialog(getContext());
        // The award is shown as a string beside the chosen unit.
        inviteBindingSuccessfulDialog.setValue(award + "", unit);
        inviteBindingSuccessfulDialog.show();

    }
}
