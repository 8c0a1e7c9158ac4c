package lz.liulian.dc.view;

import android.content.Context;
import android.widget.CheckBox;

import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.R;

/**
 * 搭讪设置说明: explains the greeting settings. Confirming with "不再提示" checked stores
 * isShowchatupset as false, so the screen stops showing it.
 */
public class ChatUpSetDialog extends BaseDialog {

    public ChatUpSetDialog(Context context) {
        super(context, R.style.custom_dialog);
        CheckBox checkBox = findViewById(R.id.check_box);
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                ConfigPreferenceUtil.getInstance(getContext()).putBoolean("isShowchatupset", false);
            }
            dismiss();
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_chat_up_set;
    }
}
