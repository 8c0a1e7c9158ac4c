/*
 * Privacy terms dialog that an outside touch cannot close; tapping agree stores showPrivacyDialog
 * as false in the config preferences and dismisses the dialog.
 */
package lz.liulian.dc.view;

import android.content.Context;

import butterknife.OnClick;

import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.R;

public class PrivacyProtocalDialog extends BaseDialog {

    public PrivacyProtocalDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.agree_tv)
    public void agree(){
        ConfigPreferenceUtil.getInstance(getContext()).putBoolean("showPrivacyDialog",false);
        dismiss();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_privacy_protocal;
    }
}
