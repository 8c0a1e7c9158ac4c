// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.internal.InternalClassics), not
// served under this package: the body shared by ClassicsHeader and ClassicsFooter, a spinner and a
// line of text built in code.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/**
 * Builds, in code, a centred row holding a spinner and one line of text: the spinner shows, and
 * the text switches to the busy string, only while busy. Unlike the library's classic header and
 * footer, it has no arrow view.
 */
public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout implements RefreshInternal {
    protected final ProgressBar mProgressView;
    protected final TextView mTitleText;
    private final String mIdleText;
    private final String mBusyText;

    protected InternalClassics(Context context, String idleText, String busyText) {
        super(context);
        mIdleText = idleText;
        mBusyText = busyText;
        setGravity(Gravity.CENTER);
        setPadding(0, dp(12), 0, dp(12));
        mProgressView = new ProgressBar(context);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));
        mTitleText = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(10);
        addView(mTitleText, lp);
        onStateChanged(false);
    }

    /** Size of the spinner, in dp. */
    @SuppressWarnings("unchecked")
    public T setDrawableSize(float dp) {
        LayoutParams lp = (LayoutParams) mProgressView.getLayoutParams();
        lp.width = lp.height = dp((int) dp);
        mProgressView.setLayoutParams(lp);
        return (T) this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(boolean busy) {
        mProgressView.setVisibility(busy ? VISIBLE : GONE);
        mTitleText.setText(busy ? mBusyText : mIdleText);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
