/*
 * Withdrawal tips dialog using the base default style; its known_tv button only dismisses it.
 */
package lz.liulian.dc.view;

import android.content.Context;

import butterknife.OnClick;

import lz.liulian.dc.R;

/**
 * 提现提示弹窗
 */
public class WithdrawTipsDialog extends BaseDialog {

    public WithdrawTipsDialog(Context context) {
        super(context);
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_tips_dialog;
    }

    @OnClick(R.id.known_tv)
    public void close() {
        dismiss();
    }
}
