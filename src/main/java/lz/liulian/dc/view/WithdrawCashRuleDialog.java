/*
 * Non-cancelable withdrawal rule dialog whose confirm button saves whether to show it again and
 * then closes it.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.R;

/**
 * 提现规则弹窗
 */
public class WithdrawCashRuleDialog extends BaseDialog {
    @BindView(R.id.check_box)
    CheckBox checkBox;

    public WithdrawCashRuleDialog(Context context) {
        super(context, R.style.custom_dialog);
        super.setCancelable(false);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_withdraw_cash_rule;
    }

    @OnClick(R.id.confirm_tv)
    public void confirm() {
        // Stores the inverse of the checkbox: checked writes false to "isShowWithdrawCashRule",
        // unchecked writes true.
        ConfigPreferenceUtil.getInstance(getContext()).putBoolean("isShowWithdrawCashRule", !checkBox.isChecked());
        dismiss();
    }
}
