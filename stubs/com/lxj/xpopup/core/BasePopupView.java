// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView), not served under this package: a view shown
// in its own Dialog by show() and taken down by dismiss().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The first call builds the content and runs onCreate, then each call shows the dialog. */
    public BasePopupView show() {
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            initPopupContent();
            onCreate();
            mDialog.setContentView(this);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mDialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        mDialog.show();
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            setScaleX(0.85f);
            setScaleY(0.85f);
            setAlpha(0f);
            animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(250).start();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** Adds the popup's own content before onCreate. */
    protected void initPopupContent() {
    }

    /** Runs once, when the content exists, before the first show. */
    protected void onCreate() {
    }
}
