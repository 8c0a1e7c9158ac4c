/*
 * Non-cancelable notice dialog whose known_tv button only forwards to the confirm listener without
 * dismissing, so the listener decides when it closes.
 */
package lz.liulian.dc.view;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import lz.liulian.dc.R;

public class VoiceSignatureCommitSuccessDialog extends BaseDialog {

    private OnConfirmClickListener confirmClickListener;

    public VoiceSignatureCommitSuccessDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        // Not cancelable, so neither the back key nor a touch outside closes it.
        super.setCancelable(false);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_voice_signature_commit_success;
    }

    @OnClick(R.id.known_tv)
    public void known() {
        // With no listener set, a click does nothing at all.
        if (null != confirmClickListener) {
            confirmClickListener.confirm();
        }
    }

    public OnConfirmClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }


    /**
     * 点击确定按钮回调接口
     */
    public interface OnConfirmClickListener {
        /**
         * 确定
         */
        void confirm();
    }
}
