/*
 * Prompt dialog that back presses and outside taps cannot cancel; the known button dismisses it
 * and then calls the optional confirm listener.
 */
package lz.liulian.dc.view;

import android.content.Context;

import butterknife.OnClick;

import lz.liulian.dc.R;

public class PhotoWarmPromptDialog extends BaseDialog {
    private OnConfirmClickListener confirmClickListener;
    public PhotoWarmPromptDialog(Context context) {
        super(context, R.style.custom_dialog);
        setCancelable(false);
    }

    @OnClick(R.id.known_tv)
    public void known(){
        // Dismiss runs before the callback, so confirm is called with the dialog already
        // dismissed.
        dismiss();
        if (confirmClickListener != null) {
            confirmClickListener.confirm();
        }
    }

    public OnConfirmClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_photo_warm_prompt;
    }

    public interface OnConfirmClickListener{
        void confirm();
    }
}
