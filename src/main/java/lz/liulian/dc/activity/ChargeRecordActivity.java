/*
 * Lists the member's recharge records page by page through the presenter. Pull-to-refresh reloads
 * from page 1, and load-more asks for pageIndex. Both answers arrive in showChargeRecordList,
 * which uses isRefresh to decide whether to replace the rows or append them. The title bar's right
 * text shows only while the list has rows. Clearing asks for confirmation, and on success the
 * rows, the paging and the right text are all reset.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.ChargeRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.ChargeRecordAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ChargeRecordContract;
import lz.liulian.dc.presenter.ChargeRecordPresenter;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.TitleBar;

/**
 * 充值记录：分页列表，标题栏右侧"清空"删除全部记录。
 */
public class ChargeRecordActivity extends BaseMVPActivity<ChargeRecordPresenter> implements ChargeRecordContract.View {
    /**
     * No time filter: every record of the member is listed.
     */
    private static final String ALL_RECORDS = "";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ChargeRecordAdapter adapter;
    /**
     * Next page for load-more; 2 after the first page.
     */
    private int pageIndex = 1;
    /**
     * Set by whichever listener fired last; it tells showChargeRecordList whether the answer
     * replaces the list or extends it.
     */
    private boolean isRefresh;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_charge_record;
    }

    @Override
    protected ChargeRecordPresenter createPresenter() {
        return new ChargeRecordPresenter();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChargeRecordAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(new EmptyView(this));
        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                ConfirmDialog confirmDialog = new ConfirmDialog(ChargeRecordActivity.this, "确定清空全部充值记录？", true);
                confirmDialog.setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.clearChargeRecord();
                    }
                });
                confirmDialog.show();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh always asks for page 1, whatever pageIndex holds.
                presenter.getChargeRecordList(ALL_RECORDS, 1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getChargeRecordList(ALL_RECORDS, pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starting the refresh animation calls onRefresh, which loads the first page.
        smartRefreshLayout.autoRefresh(0);
    }

    @Override
    public void showChargeRecordList(List<ChargeRecordBean> beans) {
        smartRefreshLayout.finishRefresh();
        // Both are finished because this one method answers both refresh and load-more.
        smartRefreshLayout.finishLoadMore();
        // An empty page ends the list: load-more turns off and pageIndex stays.
        if (beans != null && !beans.isEmpty()) {
            if (isRefresh) {
                // Worked example: a refresh resets this to 1 and the increment below makes it 2; a
                // load-more of page 2 that returns rows then moves it to 3.
                pageIndex = 1;
                adapter.setNewData(beans);
            } else {
                adapter.addData(beans);
            }
            pageIndex++;
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (isRefresh) {
                // An empty first page also clears any rows shown before.
                adapter.setNewData(null);
            }
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // Checked after every answer, so the clear action appears only when there is something to
        // clear.
        titleBar.setRightTvVisible(!adapter.getData().isEmpty());
    }

    @Override
    public void clearRecordSuccess() {
        // Rows are dropped locally without a new request, and load-more stays off until a refresh
        // finds rows again.
        adapter.setNewData(null);
        pageIndex = 1;
        smartRefreshLayout.setEnableLoadMore(false);
        titleBar.setRightTvVisible(false);
    }
}
