/*
 * A one-button notice whose text comes from the constructor argument. The text is set after
 * BaseDialog has inflated the layout, so content_tv exists by then.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.widget.TextView;

import lz.liulian.dc.R;

/**
 * 充值提醒: shows the given reminder text. "我知道了" dismisses it.
 */
public class ChargeTipsDialog extends BaseDialog {

    public ChargeTipsDialog(Context context, String content) {
        super(context, R.style.custom_dialog);
        ((TextView) findViewById(R.id.content_tv)).setText(content);
        findViewById(R.id.confirm_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_charge_tips;
    }
}
