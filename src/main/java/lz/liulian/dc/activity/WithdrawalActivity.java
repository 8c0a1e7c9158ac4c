/*
 * Shows a member's withdrawable balance and sends the withdraw button either to the apply screen
 * or to a verification dialog. The boolean intent extra read in getBundleData sets the mode. The
 * mode decides the title, which account request the presenter makes on each resume, which value
 * fills the first balance field, and what the record, apply and rules screens receive. The
 * presenter answers through getAccountInfo, which stores the account in a static field that
 * withdrawCash checks first. It also answers through getWithdrawalList, which sets the static
 * payment-method flags that this class itself never reads.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.CashAccountInfoBean;
import com.bean.TagBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.WithdrawalContract;
import lz.liulian.dc.presenter.WithdrawalPresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.RealCertificationDialog;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;
import lz.liulian.dc.view.TitleBar;
import lz.liulian.dc.view.WithdrawRulesDialog;
import lz.liulian.dc.view.WithdrawTipsDialog;

import social.common.utils.GlideUtil;

public class WithdrawalActivity extends BaseMVPActivity<WithdrawalPresenter> implements
        WithdrawalContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * 头像
     */
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;

    @BindView(R.id.tvBalance1)
    TextView tvBalance1;

    @BindView(R.id.tvBalance2)
    TextView tvBalance2;

    @BindView(R.id.tvBalance3)
    TextView tvBalance3;


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Public static flags are shared across every instance; getWithdrawalList only ever sets them
     * to true, and nothing in this class sets them back to false.
     */
    public static boolean isShowAliPay = false;
    public static boolean isIsShowBankCardPay = false;
    /**
     * The same key is used to read this screen's mode and to pass that mode on to the record and
     * apply screens.
     */
    public static final String IS_SHARE_WITHDRAW = "isShareWithdraw";

    /**
     * 是否分享提现
     */
    private boolean isShareWithdraw;

    /**
     * Being static, the last loaded account outlives this screen; it is null until the first
     * getAccountInfo call, and while it is null withdrawCash only shows an error toast.
     */
    public static CashAccountInfoBean cashAccountInfoBean;

    private WithdrawTipsDialog tipsDialog;
    private WithdrawRulesDialog rulesDialog;

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // If the extra is absent the mode defaults to false, the diamond-balance mode.
        isShareWithdraw = getIntent().getBooleanExtra(IS_SHARE_WITHDRAW,
                false);
    }

    @Override
    protected void initView() {
        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getContext(),
                        WithdrawRecordActivity.class);
                intent.putExtra(IS_SHARE_WITHDRAW, isShareWithdraw);
                startActivity(intent);
            }
        });

        // Share mode titles the balance as account balance in yuan; the other mode titles it as
        // diamond balance.
        tvTitle.setText(isShareWithdraw ? "账户余额(元)" : "钻石余额");
    }

    @Override
    protected void initData() {
        super.initData();
        // The tag list is requested once per creation, while the account info is reloaded on every
        // resume.
        presenter.getWithdrawalTagList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData refreshes the balances each time the screen comes
        // back to the front, for example after returning from the apply screen.
        if (isShareWithdraw) {
            presenter.getPromotionCashAccountInfo();
        } else {
            presenter.getMemberCashAccountInfo();
        }
    }

    /**
     * 提示
     */
    @OnClick(R.id.tvTops2)
    public void tips() {
        // The dialog is created on first tap and reused after that.
        if (null == tipsDialog) {
            tipsDialog = new WithdrawTipsDialog(this);
        }
        tipsDialog.show();
    }

    /**
     * 提现
     */
    @OnClick(R.id.tvWithdrawCash)
    public void withdrawCash() {
        // A loaded account is required; before getAccountInfo has run, a tap only shows the
        // data-error toast.
        if (null != cashAccountInfoBean) {
            //分享提现
            if (isShareWithdraw) {
                Intent intent = new Intent(getContext(), WithdrawApplyActivity.class);
                intent.putExtra(IS_SHARE_WITHDRAW, isShareWithdraw);
                startActivity(intent);
            } else {
                // The stored authenticate value chooses the path: 1 opens the apply screen, 2
                // shows the audit dialog, 0 (also used when nothing is stored) offers
                // verification, and any other value does nothing.
                int authenticate =
                        UserPreferenceUtil.getInt("authenticate", 0);
                switch (authenticate) {
                    case 1:
                        Intent intent = new Intent(getContext(), WithdrawApplyActivity.class);
                        intent.putExtra(IS_SHARE_WITHDRAW, isShareWithdraw);
                        startActivity(intent);
                        break;
                    case 2:
                        RealPersonAuthenticationAuditDialog realPersonAuthenticationAuditDialog =
                                new RealPersonAuthenticationAuditDialog(getContext());
                        realPersonAuthenticationAuditDialog.show();

                        break;
                    case 0:
                        RealCertificationDialog realCertificationDialog = new RealCertificationDialog(getContext(),
                                "申请提现");
                        realCertificationDialog.setConfirmClickListener(new RealCertificationDialog.OnConfirmClickListener() {
                            @Override
                            public void confirm() {
                                // Confirming the dialog opens RealPictureAuthActivity.
                                ActivityUtils.startActivity(RealPictureAuthActivity.class);
                            }
                        });
                        realCertificationDialog.show();
                        break;
                }
            }
        } else {
            ToastUtils.showToast("数据异常");
        }
    }

    @OnClick(R.id.withdraw_rule_tv)
    public void showRulesDialog() {
        // The dialog is built once with the current mode; that is consistent because the mode does
        // not change after getBundleData.
        if (null == rulesDialog) {
            rulesDialog = new WithdrawRulesDialog(this, isShareWithdraw);
        }
        rulesDialog.show();
    }

    /**
     * Presenter callback that caches the account statically and then fills the avatar and three
     * balances; share mode shows getBalance in the first field, the other mode shows getIntegral,
     * and both modes show getAmount and getVerifyAmount in the other two fields.
     */
    @Override
    public void getAccountInfo(CashAccountInfoBean cashAccountInfoBean) {
        Log.e(TAG, "getAccountInfo: " + cashAccountInfoBean.toString());
        WithdrawalActivity.cashAccountInfoBean = cashAccountInfoBean;
        //头像
        String userAvatar = UserPreferenceUtil.getString("userAvatar", "");
        GlideUtil.display(ivHead, userAvatar);
        //余额
        tvBalance1.setText(isShareWithdraw ? String.valueOf(cashAccountInfoBean.getBalance()) :
                String.valueOf(cashAccountInfoBean.getIntegral()));
        tvBalance2.setText(String.valueOf(cashAccountInfoBean.getAmount()));
        tvBalance3.setText(String.valueOf(cashAccountInfoBean.getVerifyAmount()));
    }

    /**
     * Presenter callback: a tag enables a payment method only when its color is "valid" and its
     * name is "alipay" or "bankCard"; for example, a tag named alipay with any other color leaves
     * isShowAliPay unchanged.
     */
    @Override
    public void getWithdrawalList(List<TagBean> list) {
        for (TagBean listBean : list) {
            // equals is called on the tag's values, so each tag must return a non-null color, and
            // a valid tag must return a non-null name.
            if (listBean.getColor().equals("valid")) {
                if (listBean.getName().equals("alipay")) {
                    isShowAliPay = true;
                }
                if (listBean.getName().equals("bankCard")) {
                    isIsShowBankCardPay = true;
                }
            }
        }
    }
}
