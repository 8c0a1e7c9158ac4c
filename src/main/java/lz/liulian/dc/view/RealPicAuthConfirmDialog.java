package lz.liulian.dc.view;

import android.content.Context;
import android.widget.ImageView;

import lz.liulian.dc.R;

/**
 * 真人认证拍照说明: shows the sample pose for the member's sex, then "开始认证" dismisses the dialog
 * and runs the listener.
 */
public class RealPicAuthConfirmDialog extends BaseDialog {

    /**
     * Read each time the dialog is shown, so it may be set after construction.
     */
    public boolean isMan;
    private MyClickListener listener;

    public RealPicAuthConfirmDialog(Context context) {
        super(context, R.style.custom_dialog);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_real_pic_auth_confirm;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((ImageView) findViewById(R.id.example_iv)).setImageResource(
                isMan ? R.mipmap.icon_real_auth_example_man : R.mipmap.icon_real_auth_example_woman);
    }

    public void setMyClickListener(MyClickListener listener) {
        this.listener = listener;
    }

    public interface MyClickListener {
        void confirm();
    }
}
