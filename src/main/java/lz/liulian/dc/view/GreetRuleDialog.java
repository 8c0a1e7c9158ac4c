/*
 * Asks the user to confirm the greeting rule. Confirm saves whether to show the rule again, resets
 * greetSet, tells the ClickListener and dismisses the dialog. Close only resets greetSet and
 * dismisses.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.util.ConfigPreferenceUtil;

import lz.liulian.dc.R;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 设置打招呼规则
 */
public class GreetRuleDialog extends BaseDialog {

    @BindView(R.id.check_box)
    CheckBox checkBox;

    public GreetRuleDialog(Context context) {
        super(context, R.style.custom_dialog);
        // Not cancelable, so the back key and outside taps do nothing and only the two buttons end
        // the dialog.
        setCancelable(false);
    }

    /**
     * A ticked checkbox saves isShowGREETRule as false, so the rule is not offered again. greetSet
     * is reset to false by both buttons.
     */
    @OnClick(R.id.confirm_tv)
    public void confirm() {
        //更新设置
        ConfigPreferenceUtil.getInstance(getContext()).putBoolean("isShowGREETRule", !checkBox.isChecked());
        UserPreferenceUtil.putBoolean("greetSet", false);
        if (clickListener != null) {
            clickListener.setGreet();
        }
        dismiss();
    }

    @OnClick(2131296552)
    public void close() {
        //取消一切
        UserPreferenceUtil.putBoolean("greetSet", false);
        dismiss();
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_greet_rule;
    }

    public interface ClickListener {
        void setGreet();
    }
}
