package lz.liulian.dc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import lz.liulian.dc.R;

/**
 * Dialog base: sets initContentView as the content, binds it with ButterKnife, then runs
 * setWindow and initView, all inside the constructor.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.custom_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(initContentView());
        ButterKnife.bind(this);
        setWindow();
        initView();
    }

    public abstract int initContentView();

    /**
     * Full width, as tall as the content.
     */
    public void setWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void initView() {
    }
}
