// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served
// under this package: a vertical layout around its content with a header above and a footer below.
// Pulling down at the top (or autoRefresh) refreshes, pulling up at the bottom (or autoLoadMore) loads
// more; each runs its listener and stays busy until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * In this stub the layout stacks header, content and footer in a LinearLayout and only shows or
 * hides the header and footer, while the library's layout keeps them out of view and slides them
 * and the content along with the finger as it drags.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private int mState = STATE_NONE;
    /** +1 while the finger pulls down to refresh, -1 while it pulls up to load more. */
    private int mPull;
    private float mDownY;
    /** Colours set by setPrimaryColorsId, which the default creators call before the header exists. */
    private int[] mPrimaryColors;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
        mHeader.getView().setVisibility(GONE);
        mFooter.getView().setVisibility(GONE);
        addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content takes the room left between header and footer.
        View content = getContent();
        if (content != null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        if (mHeader != null && mFooter != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after delayed ms: shows the header and runs the refresh listener. */
    public boolean autoRefresh(int delayed) {
        if (delayed > 0) {
            return postDelayed(() -> autoRefresh(0), delayed);
        }
        if (mState != STATE_NONE || !mEnableRefresh || mRefreshListener == null) {
            return false;
        }
        setState(STATE_REFRESHING);
        mRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more: shows the footer and runs the load-more listener. */
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore || mLoadMoreListener == null) {
            return false;
        }
        setState(STATE_LOADING);
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            // The header is hidden at once here, whereas the library first shows its finished text
            // for a moment and then animates the header away.
            setState(STATE_NONE);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            setState(STATE_NONE);
        }
        return this;
    }

    private void setState(int state) {
        mState = state;
        mHeader.onStateChanged(state == STATE_REFRESHING);
        mFooter.onStateChanged(state == STATE_LOADING);
        mHeader.getView().setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        mFooter.getView().setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader.getView() && child != mFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    /** Follows a drag; a pull of at least 48dp released at the top or bottom edge starts the action. */
    private void track(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                View content = getContent();
                if (mPull != 0 || mState != STATE_NONE) {
                    break;
                }
                if (dy > slop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    mPull = 1;
                    mHeader.getView().setVisibility(VISIBLE);
                } else if (dy < -slop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) {
                    mPull = -1;
                    mFooter.getView().setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = 0;
                if (pull == 0) {
                    break;
                }
                setState(STATE_NONE);
                // The release distance is fixed at 48dp from where the finger went down here,
                // while the library measures it against the header's or footer's height.
                boolean far = Math.abs(e.getY() - mDownY) >= 48 * getResources().getDisplayMetrics().density;
                if (far && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pull > 0) {
                        autoRefresh(0);
                    } else {
                        autoLoadMore();
                    }
                }
                break;
            default:
                break;
        }
    }
}
