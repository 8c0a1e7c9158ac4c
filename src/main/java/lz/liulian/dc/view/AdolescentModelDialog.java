/*
 * Cancelable dialog anchored to the bottom of the screen, with a confirm action and a close
 * action. setMyClickListener both stores the callback and shows the dialog, and the confirm button
 * dismisses the dialog before notifying that callback.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.Gravity;

import butterknife.OnClick;

import lz.liulian.dc.R;

public class AdolescentModelDialog extends BaseDialog {

    private MyClickListener myClickListener;

    public AdolescentModelDialog(Context context) {
        super(context, R.style.bottom_in_dialog);
    }

    @Override
    public void setWindow() {
        super.setWindow();
        getWindow().setGravity(Gravity.BOTTOM);//底部
        setCancelable(true);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_adolescent_model;
    }

    @OnClick(R.id.confirm_tv)
    public void confirm() {
        dismiss();
        // There is no null check here, so confirm relies on a listener being set; showing the
        // dialog through setMyClickListener provides one.
        myClickListener.confirm();
    }

    @OnClick(R.id.finsh_tv)
    public void finsh() {
        dismiss();
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
        show();
    }

    public interface MyClickListener {
        void confirm();
    }

}
