/*
 * Hosts the recharge fragment and fetches account info when the screen starts. The result reaches
 * the fragment as a sticky EventBus event, not through a direct call. The sticky event is removed
 * when the activity is destroyed. The title bar's right text opens the bill details screen.
 */
package lz.liulian.dc.activity;

import com.bean.AccountInfoBean;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.MyWalletContract;
import lz.liulian.dc.fragment.BalanceFragment;
import lz.liulian.dc.presenter.MyWalletPresenter;
import lz.liulian.dc.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的钱包：承载充值页 BalanceFragment，标题栏右侧进入账单明细
 */
public class MyWalletActivity extends BaseMVPActivity<MyWalletPresenter> implements MyWalletContract.View {

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                launchActivity(BillDetailActivity.class);
            }
        });
        // Adds the fragment only on first creation. On recreation the fragment manager restores
        // it, and adding again would put two copies in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new BalanceFragment()).commit();
        }
    }

    @Override
    protected void initData() {
        presenter.getAccountlInfo();
    }

    /**
     * Posted sticky: BalanceFragment shows the balance from it whether or not its view exists yet.
     */
    @Override
    public void showAccountInfo(AccountInfoBean bean) {
        // A null result posts nothing, so the fragment keeps whatever it last showed.
        if (bean != null) {
            EventBus.getDefault().postSticky(bean);
        }
    }

    @Override
    protected void onDestroy() {
        // A sticky event stays in EventBus after it is posted. Removing it here keeps a later
        // subscriber from receiving this screen's old balance.
        EventBus.getDefault().removeStickyEvent(AccountInfoBean.class);
        super.onDestroy();
    }
}
