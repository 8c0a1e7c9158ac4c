package lz.liulian.dc.view;

import android.content.Context;

import lz.liulian.dc.R;

/**
 * 通话违规提醒: shown when the server flags the call. "我知道了" dismisses it.
 */
public class CallWarningDialog extends BaseDialog {

    public CallWarningDialog(Context context) {
        super(context, R.style.custom_dialog);
        findViewById(R.id.confirm_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_call_warning;
    }
}
