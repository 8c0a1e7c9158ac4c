/*
 * Non-cancelable dialog that shows the count and type passed to setValue and closes only through
 * its sure button.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lz.liulian.dc.R;

public class InviteBindingSuccessfulDialog extends BaseDialog {
    @BindView(R.id.count_tv)
    TextView tvCount;
    @BindView(R.id.type_tv)
    TextView tvType;

    public InviteBindingSuccessfulDialog(Context context) {
        super(context, R.style.custom_dialog);
        setCancelable(false);
    }

    @OnClick(R.id.dialog_sure_btn)
    public void close() {
        this.dismiss();
    }

    /**
     * The views must be bound first, or the setText calls fail on null fields.
     */
    public void setValue(String count, String type) {
        tvCount.setText(count);
        tvType.setText(type);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_invite_binding_successful;
    }

}
