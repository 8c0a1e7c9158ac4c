/*
 * Non-cancelable dialog whose free badge image is shown or hidden by the constructor flag. tvSure
 * closes it and then calls the confirm listener, while ivClose only closes it.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import lz.liulian.dc.R;

/**
 * 非会员视频约会time
 */
public class VideoMeetDialog extends BaseDialog {
    private OnConfirmClickListener confirmClickListener;
    @BindView(R.id.ivFree)
    ImageView ivFree;

    public VideoMeetDialog(@NonNull Context context, boolean flag) {
        super(context, R.style.custom_dialog);
        super.setCancelable(false);
        // Reads ivFree right after the base constructor, so it must be bound by then; INVISIBLE
        // keeps the image's space in the layout when the flag is false.
        ivFree.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_video_meet;
    }

    @OnClick(R.id.tvSure)
    public void sure() {
        // Dismisses before notifying, and a null listener just closes the dialog.
        dismiss();
        if (null != confirmClickListener) {
            confirmClickListener.confirm();
        }
    }

    @OnClick(R.id.ivClose)
    public void close() {
        dismiss();
    }

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }


    /**
     * 点击确定按钮回调接口
     */
    public interface OnConfirmClickListener {
        void confirm();
    }
}
