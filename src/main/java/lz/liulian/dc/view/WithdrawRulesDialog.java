/*
 * Rules dialog that shows tips1 when the constructor flag is true and tips2 otherwise; known_tv
 * dismisses it.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lz.liulian.dc.R;

public class WithdrawRulesDialog extends BaseDialog {
    @BindView(R.id.tips1)
    TextView tips1;
    @BindView(R.id.tips2)
    TextView tips2;

    public WithdrawRulesDialog(Context context,boolean b) {
        super(context);
        // Only one tip is made visible; the other keeps its layout visibility, and both fields
        // must be bound when the base constructor returns.
        if (b){
            tips1.setVisibility(View.VISIBLE);
        }else {
            tips2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.withdraw_rules_dialog;
    }

    @OnClick(R.id.known_tv)
    public void close() {
        dismiss();
    }

}
