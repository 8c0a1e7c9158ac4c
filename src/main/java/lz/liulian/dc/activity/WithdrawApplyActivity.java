/*
 * Lets the user withdraw a fixed amount from the balance in the shared
 * WithdrawalActivity.cashAccountInfoBean, to either a bank card or the ALIPAY account type. The
 * isShareWithdraw extra picks both the amount table and which presenter call files the request.
 * initView reads the balance and hides a tab when only one payout type is enabled. onResume then
 * re-runs the current tab handler, which chooses between the amount buttons and the "bind an
 * account" empty view. A tap on an amount goes through withdraw(), which checks the balance, asks
 * for confirmation and then calls the presenter. cashApplySuccess posts WithdrawSumUpdateEvent and
 * closes the screen.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.event.WithdrawSumUpdateEvent;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.WithdrawApplyContract;
import lz.liulian.dc.presenter.WithdrawApplyPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.TitleBar;
import lz.liulian.dc.view.WithdrawCashRuleDialog;

import org.greenrobot.eventbus.EventBus;

public class WithdrawApplyActivity extends BaseMVPActivity<WithdrawApplyPresenter> implements WithdrawApplyContract.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.sum_total_tv)
    TextView totalSumTv;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.tvAli)
    TextView tvAli;
    @BindView(R.id.amountView)
    LinearLayout amountView;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.tvBindingTips)
    TextView tvBindingTips;
    @BindView(R.id.tvAmount1)
    TextView tvAmount1;
    @BindView(R.id.tvAmount2)
    TextView tvAmount2;
    @BindView(R.id.tvAmount3)
    TextView tvAmount3;

    @BindView(R.id.spacing)
    View spacing;
    /**
     * These two strings are the type values sent to WithdrawApplyAccountActivity and to the
     * presenter; type starts as BANKCARD.
     */
    private String ALIPAY = "alipay";
    private String BANKCARD = "bankCard";
    private String type = BANKCARD;
    /**
     * Integer part of the balance, set once in initView; withdraw() checks each requested amount
     * against it.
     */
    private int amount = 0;
    /**
     * Read from the intent extra; it switches the first three labels and amounts and picks
     * promotionCashApply over memberCashApply.
     */
    private boolean isShareWithdraw;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_apply;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Falls back to false when the extra is absent, which gives the regular member withdrawal.
        isShareWithdraw = getIntent().getBooleanExtra("isShareWithdraw", false);
    }

    @Override
    protected void initView() {
        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                bindingInfo();
            }
        });

        // The (int) cast drops the fraction, so a balance of 99.5 gives amount 99 and a 100
        // request is refused, while the label below still shows 99.5.
        amount = (int) WithdrawalActivity.cashAccountInfoBean.getAmount();
        totalSumTv.setText(String.valueOf(WithdrawalActivity.cashAccountInfoBean.getAmount()));
        // The rule dialog shows whenever the preference is true or has never been stored; nothing
        // in this class writes it.
        if (ConfigPreferenceUtil.getInstance(getContext()).getBoolean("isShowWithdrawCashRule", true)) {
            WithdrawCashRuleDialog dialog = new WithdrawCashRuleDialog(this);
            dialog.show();
        }

        // A tab is hidden only when exactly one payout type is enabled; if both or neither are
        // enabled, both tabs stay and type keeps its BANKCARD default.
        if (WithdrawalActivity.isShowAliPay && !WithdrawalActivity.isIsShowBankCardPay) {
            tvBank.setVisibility(View.GONE);
            spacing.setVisibility(View.GONE);
            type = ALIPAY;
        } else if (WithdrawalActivity.isIsShowBankCardPay && !WithdrawalActivity.isShowAliPay) {
            tvAli.setVisibility(View.GONE);
            type = BANKCARD;
        }

        // Only tvAmount1-3 are relabelled; tvAmount4-6 keep their layout text and their fixed
        // amounts.
        if (isShareWithdraw){
            tvAmount1.setText("10元");
            tvAmount2.setText("50元");
            tvAmount3.setText("100元");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so the tab styling and the empty or
        // amount panel are recomputed from cashAccountInfoBean.
        if (type.equals(ALIPAY)){
            ali();
        }else{
            bank();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected WithdrawApplyPresenter createPresenter() {
        return new WithdrawApplyPresenter();
    }

    @Override
    public void bindInfoSuccess() {

    }

    @Override
    public void cashApplySuccess() {
        EventBus.getDefault().post(new WithdrawSumUpdateEvent());
        ToastUtils.showToast("你的提交已成功，请耐心等待审核结算");
        finish();
    }

    @OnClick(R.id.ivKefu)
    public void kefu() {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId("10001");
        info.setChatName("官方小秘书");
        ChatActivity.startChatActivity(getContext(), info);
    }

    @OnClick(R.id.tvBank)
    public void bank() {
        // Swaps the selected and unselected text colours and backgrounds between the two tabs
        // before choosing which panel to show.
        type = BANKCARD;
        tvBank.setTextColor(0xfffbd996);
        tvAli.setTextColor(0xffeeeeee);
        tvBank.setBackgroundResource(R.drawable.solid_bal_sel_corner_4_bg);
        tvAli.setBackgroundResource(R.drawable.solid_bal_corner_4_bg);

        // With no bank info, the empty view replaces the amounts and the title bar's right action
        // is hidden, so bindingInfo is reachable only through tvBinding.
        if (WithdrawalActivity.cashAccountInfoBean.getBankCardInfo() == null) {
            emptyView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.GONE);
            tvBindingTips.setText("你还没有绑定银行卡哦");
            titleBar.setRightTvVisible(false);
        } else {
            amountView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            titleBar.setRightTvVisible(true);
        }
    }

    @OnClick(R.id.tvAli)
    public void ali() {
        // Mirrors bank() for the ALIPAY type, checking getAlipayInfo instead.
        type = ALIPAY;
        tvAli.setTextColor(0xfffbd996);
        tvBank.setTextColor(0xffeeeeee);
        tvAli.setBackgroundResource(R.drawable.solid_bal_sel_corner_4_bg);
        tvBank.setBackgroundResource(R.drawable.solid_bal_corner_4_bg);

        if (WithdrawalActivity.cashAccountInfoBean.getAlipayInfo() == null) {
            emptyView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.GONE);
            tvBindingTips.setText("你还没有绑定支付宝哦");
            titleBar.setRightTvVisible(false);
        } else {
            amountView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            titleBar.setRightTvVisible(true);
        }
    }

    @OnClick(R.id.tvBinding)
    public void bindingInfo() {
        Intent intent = new Intent(getContext(), WithdrawApplyAccountActivity.class);
        // The current tab's type tells the next screen which account kind to bind.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R.id.tvAmount1)
    public void tvAmount1() {
        // Share mode maps buttons 1-3 to 10/50/100; otherwise they map to 50/100/200.
        if (isShareWithdraw){
            withdraw(10);
        }else{
            withdraw(50);
        }

    }

    @OnClick(R.id.tvAmount2)
    public void tvAmount2() {
        if (isShareWithdraw){
            withdraw(50);
        }else{
            withdraw(100);
        }
    }

    @OnClick(R.id.tvAmount3)
    public void tvAmount3() {
        if (isShareWithdraw){
            withdraw(100);
        }else{
            withdraw(200);
        }
    }

    @OnClick(R.id.tvAmount4)
    public void tvAmount4() {
        withdraw(500);
    }

    @OnClick(R.id.tvAmount5)
    public void tvAmount5() {
        withdraw(1000);
    }

    @OnClick(R.id.tvAmount6)
    public void tvAmount6() {
        withdraw(2000);
    }

    private void withdraw(int amount2) {
        // The isTicket check comes before the balance check, so BindMobileActivity opens even when
        // the balance would be too low.
        if (UserInfoUtils.isTicket()){
            launchActivity(BindMobileActivity.class);
            return;
        }
        // An amount equal to the balance is allowed; for example, a balance of 50 passes
        // withdraw(50) and refuses withdraw(100).
        if (amount < amount2) {
            ToastUtils.showToast("您的可提现余额不足");
            return;
        }
        String tips = "确定提现"+amount2+(type.equals(ALIPAY)?"元到支付宝账户?":"元到银行卡账户?");

        ConfirmDialog confirmDialog = new ConfirmDialog(this,tips,true);
        confirmDialog.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until OK is pressed; cancelling the dialog leaves no request.
                if (isShareWithdraw){
                    presenter.promotionCashApply(amount2,type);
                }else{
                    presenter.memberCashApply(amount2,type);
                }

            }
        });
        confirmDialog.show();
    }

}
