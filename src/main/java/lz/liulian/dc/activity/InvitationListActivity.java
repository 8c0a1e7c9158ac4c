/*
 * Lists invited users page by page under a line showing today's and total reward cash, and lets
 * the user filter the list by start and end dates from the last 90 days. Requests go through
 * InvitationListPresenter, and results come back through the View callbacks inviteUsers,
 * inviteUserDetail and todayIncome. pageIndex is the shared paging state: pull-to-refresh, the
 * confirm button and the reset button set it to 1, and each arriving page advances it, so
 * load-more asks for the following page. Tapping a row fetches that user's detail and then opens
 * YesterdayDataActivity with both the row bean and the detail.
 */
package lz.liulian.dc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.InvitedInfoBean;
import com.bean.InvitedUsersBean;
import com.bean.TodayIncomeBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.InvitationListAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.InvitationListContract;
import lz.liulian.dc.presenter.InvitationListPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.view.EmptyView;

public class InvitationListActivity extends BaseMVPActivity<InvitationListPresenter> implements InvitationListContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.tvInvitation)
    TextView tvInvitation;

    /**
     * Next page to request, counting from 1; it is advanced only when a page arrives in
     * inviteUsers.
     */
    private int pageIndex = 1;
    private InvitationListAdapter invitationListAdapter;
    /**
     * Row tapped most recently; inviteUserDetail sends it along with the fetched detail.
     */
    private InvitedUsersBean invitedUsersBean;
    private final String BIRTHDAY_TIME_FORMAT = "yyyy-MM-dd";//日期格式：年-月-日
    /**
     * yyyy-MM-dd text of the picked bounds, empty until a date is chosen; every query passes both
     * strings as they are.
     */
    private String endDate = "", startDate = "";
    /**
     * Dates used only to open the picker at the last choice for each bound.
     */
    private Date end, start;

    @Override
    protected InvitationListPresenter createPresenter() {
        return new InvitationListPresenter();
    }

    @Override
    protected void initView() {
        // Sharing one Date is harmless: the fields are only reassigned, never changed in place.
        end = start = new Date();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        invitationListAdapter = new InvitationListAdapter();
        recyclerView.setAdapter(invitationListAdapter);

        invitationListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                invitedUsersBean = (InvitedUsersBean) invitationListAdapter.getItem(position);
                presenter.getInviteUserDetail(invitedUsersBean.getMemberId());
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes inviteUsers replace the list instead of appending to
                // it.
                pageIndex = 1;
                //请求页面数据
                presenter.queryInviteUsers(pageIndex, startDate, endDate);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex already points past the last page loaded, so no increment is needed
                // here.
                presenter.queryInviteUsers(pageIndex, startDate, endDate);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.queryTodayIncome();
        // First load, sent with both date strings empty.
        presenter.queryInviteUsers(pageIndex, startDate, endDate);
    }

    @Override
    public void inviteUsers(List<InvitedUsersBean> inviteUsers) {
        // Both spinners are stopped whichever gesture started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Example: after a refresh pageIndex is 1, so the list is replaced and pageIndex becomes
        // 2; the next load-more requests page 2, appends it, and leaves pageIndex at 3.
        if (pageIndex == 1) {
            invitationListAdapter.setNewData(inviteUsers);
            // The empty view is set only when the first page has no rows; an empty later page just
            // appends nothing.
            if (inviteUsers.isEmpty()) {
                EmptyView emptyView = new EmptyView(this);
                invitationListAdapter.setEmptyView(emptyView);
            }
        } else {
            invitationListAdapter.addData(inviteUsers);
        }
        pageIndex++;
    }

    @Override
    public void inviteUserDetail(InvitedInfoBean invitedInfoBean) {
        Intent intent = new Intent(this, YesterdayDataActivity.class);
        intent.putExtra("invitedInfoBean", invitedInfoBean);
        intent.putExtra("invitedUsersBean", invitedUsersBean);
        startActivity(intent);
    }

    @Override
    public void todayIncome(TodayIncomeBean todayIncomeBean) {
        // Both amounts are shown as returned, with no formatting.
        tvInvitation.setText("今日奖励现金 " + todayIncomeBean.getTodayAmount() + "  总奖励现金 " + todayIncomeBean.getTotalAmount());
    }

    @OnClick(R.id.startTime)
    public void startTime() {
        setTime(false);
    }

    @OnClick(R.id.endTime)
    public void endTime() {
        setTime(true);
    }

    @OnClick(R.id.tv_ok)
    public void tv_ok() {

        // Both bounds are required; if either is missing, a toast appears and no query is made.
        if (endDate.isEmpty() || startDate.isEmpty()) {
            ToastUtils.showToast("请先选择时间范围");
            return;
        }

        // The yyyy-MM-dd strings compare in date order, so picking the same day for start and end
        // is accepted.
        if (startDate.compareTo(endDate) <= 0) {//开始时间不大于结束时间
            // A new range starts again from the first page, so the old rows are replaced.
            pageIndex = 1;
            presenter.queryInviteUsers(pageIndex, startDate, endDate);
        } else {
            ToastUtils.showToast("开始时间不能大于截止时间");
        }
    }

    @OnClick(R.id.tv_reset)
    public void tv_reset() {
        endTime.setText("截止时间");
        startTime.setText("开始时间");
        // Only the strings are cleared; the start and end Date fields keep the last picks, so the
        // picker reopens on them.
        startDate = endDate = "";
        pageIndex = 1;
        presenter.queryInviteUsers(pageIndex, startDate, endDate);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invitation_list;
    }


    /**
     * The end parameter and the local startDate and endDate hide the fields of the same names;
     * here the locals are the picker's allowed range, from 90 days ago at midnight up to now.
     */
    private void setTime(boolean end) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(getOldDate(-90));

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        Calendar selectedDate = Calendar.getInstance();
        // The wheels open on the last date picked for this bound, or on today if none has been
        // picked.
        selectedDate.setTime(end ? this.end : start);
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A pick only stores and shows the date; the list is queried again only when tv_ok
                // is pressed.
                SimpleDateFormat format = new SimpleDateFormat(BIRTHDAY_TIME_FORMAT);
                // The InvitationListActivity.this qualifier is needed because the parameter and
                // the locals hide the fields being set.
                if (end) {
                    InvitationListActivity.this.end = date;
                    InvitationListActivity.this.endDate = format.format(InvitationListActivity.this.end);
                    InvitationListActivity.this.endTime.setText(InvitationListActivity.this.endDate);
                } else {
                    InvitationListActivity.this.start = date;
                    InvitationListActivity.this.startDate = format.format(InvitationListActivity.this.start);
                    InvitationListActivity.this.startTime.setText(InvitationListActivity.this.startDate);
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setItemVisibleCount(9).setDividerColor(Color.TRANSPARENT)
                .isAlphaGradient(true)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        Dialog mDialog = pvTime.getDialog();
        // The layout and window changes below are applied only when the picker has a dialog and a
        // window.
        if (mDialog != null) {

            // The container is made full width and pinned to the bottom, and the window slides in
            // from the bottom with a 30% dim behind it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.setTitleText(end ? "截止时间" : "开始时间");
        pvTime.show();
    }

    /**
     * 获取当前日期加上days天后的日期（只保留年月日）
     *
     * @param days 日期间隔，负数为之前的日期
     * @return 对应日期，解析失败时为null
     */
    public static Date getOldDate(int days) {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, giving local midnight.
        // Calendar is lenient, so an out-of-range day rolls over: day 5 with days = -90 sets day
        // -85, which moves back into earlier months. Returns null if the parse throws.
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date());//设置时间为当前时间
        ca.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DAY_OF_MONTH) + days);//日期加上days天
        Date today = ca.getTime();
        try {
            today = formatter.parse(formatter.format(today.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            today = null;
        }
        return today;
    }
}
