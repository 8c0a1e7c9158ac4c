/*
 * Turns its single child into a panel that the user can drag upward. The panel moves between its
 * laid-out position (top offset 0) and fully above the layout (top offset of minus its height),
 * using ViewDragHelper. Touches reach the helper through onInterceptTouchEvent and onTouchEvent,
 * and the callback clamps and settles the child. Each position change is stored in mCurrentTop and
 * re-applied in onLayout, and computeScroll drives settle animations frame by frame. When the
 * helper goes idle with the child at minus its height, isOpened becomes true, and touch handling
 * then falls back to FrameLayout.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 竖向侧滑面板抽屉布局
 */
public class VerticalDrawerLayout extends FrameLayout {

    private ViewDragHelper mViewDragHelper;

    /**
     * The one child, assigned only in onFinishInflate; onLayout and the drag callback read it, so
     * the layout must be inflated from XML with exactly one child before it is laid out.
     */
    private View mContentView;

    /* 拖动状态改变监听器 */
    private OnDragStateChangeListener mOnDragStateChangeListener;

    /* 状态改变触发最小值 */
    private static final float TRIGGER_THRESHOLD_VALUE = 0.3f;

    /* 当前top值*/
    private int mCurrentTop = 0;

    /* 是否已经是展开状态 */
    private boolean isOpened = false;

    public VerticalDrawerLayout(Context context) {
        super(context);
        init();
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With a sensitivity of 0.5 the helper needs twice the normal touch slop before it starts a
     * drag.
     */
    private void init() {
        /* 构建实例 */
        mViewDragHelper = ViewDragHelper.create(VerticalDrawerLayout.this, 0.5F, new ViewDragHelperCallBack());
    }

    /**
     * Lets FrameLayout place the child, then shifts it by mCurrentTop (zero or negative) from its
     * top margin, so a requestLayout from onViewPositionChanged keeps the dragged offset instead
     * of snapping back; with topMargin 0, mCurrentTop -300 and measured height 1000, the child
     * spans top -300 to bottom 700.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MarginLayoutParams layoutParams = (MarginLayoutParams) mContentView.getLayoutParams();
        // 更新的是整个抽屉
        mContentView.layout(layoutParams.leftMargin, layoutParams.topMargin + mCurrentTop, layoutParams.leftMargin + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight() + layoutParams.topMargin + mCurrentTop);
    }

    /**
     * 加载完 xml 中的子View 后调用，这里取出唯一的抽屉View。
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Zero children or more than one fail at inflation with a RuntimeException, before any
        // layout or touch code can use the child.
        if (this.getChildCount() != 1) {
            throw new RuntimeException("子View必须只有1个，就是抽屉View");
        }
        /* 赋值 */
        mContentView = getChildAt(0);
    }

    /**
     * 滚动期间会一直执行，直到滚动结束，然后invalidate多次刷新，实现模拟滚动
     */
    @Override
    public void computeScroll() {
        // continueSettling returns true while a slide still has distance to cover; posting another
        // invalidate makes the next frame call computeScroll again, and the loop stops when it
        // returns false.
        if (mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 是否拦截子View的事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the panel has settled fully above the layout, interception is left to FrameLayout,
        // so no new drag can start here.
        if (isOpened) {
            return super.onInterceptTouchEvent(ev);
        }
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same gate as interception: after isOpened becomes true the helper no longer receives
        // events.
        if (isOpened) {
            return super.onTouchEvent(event);
        }

        /* 将触摸事件传递给 ViewDragHelper，此操作必不可少*/
        mViewDragHelper.processTouchEvent(event);
        /* 让Layout能响应事件DOWN等事件*/
        return true;
    }

    /**
     * 抽屉打开
     */
    public void openDrawer() {
        // Slides back to top offset 0 keeping the current left; the invalidate starts the
        // computeScroll loop, and when the slide ends the idle callback recomputes isOpened as
        // false.
        mViewDragHelper.smoothSlideViewTo(mContentView, mContentView.getLeft(), 0);
        invalidate();
    }

    /**
     * 抽屉关闭
     */
    public void closeDrawer() {
        // Moves the child's bottom edge onto the layout's top; when the slide ends the idle
        // callback sets isOpened to true and calls onDragToTop.
        int finalTop = -mContentView.getHeight();
        mViewDragHelper.smoothSlideViewTo(mContentView, mContentView.getLeft(), finalTop);
        invalidate();

    }

    /**
     * Recomputed only when the helper goes idle, so during a drag or settle it still holds the
     * previous state.
     */
    public boolean isOpened() {
        return isOpened;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener onDragStateChangeListener) {
        this.mOnDragStateChangeListener = onDragStateChangeListener;
    }

    /**
     * 拖动回调
     */
    private class ViewDragHelperCallBack extends ViewDragHelper.Callback {
        /**
         * Child position at capture; onViewReleased subtracts these to get the drag displacement.
         */
        private int mDownX;
        private int mDownY;

        /**
         * 尝试捕获子View
         *
         * @param child     当触摸到View的时候尝试捕获View
         * @param pointerId 指示器哪个点击到控件， 多指点击
         * @return true 代表捕获子View
         */
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the single child can be captured.
            return mContentView == child;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            mDownX = capturedChild.getLeft();
            mDownY = capturedChild.getTop();
        }

        /**
         * 顶部position拖动范围，这里是拖动范围
         */
        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            /* 限定顶部范围*/
            if (top > 0) {
                // Keeps the top between minus the height and 0: with height 1000, a requested top
                // of 50 becomes 0 and -1200 becomes -1000.
                return 0;
            }
            /* 限定底部范围*/
            return Math.max(top, -mContentView.getHeight());
        }

        /**
         * 手指释放的时候回调，滚到目标位置，按速度或按位置（阈值0.3）判断
         */
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            final int finalLeft = releasedChild.getLeft();
            int newLeft = releasedChild.getLeft();
            int newTop = releasedChild.getTop();
            int dX = newLeft - mDownX;
            int dY = newTop - mDownY;

            Runnable scrollToTop = new Runnable() {
                @Override
                public void run() {
                    int finalTop = -mContentView.getHeight();
                    mViewDragHelper.settleCapturedViewAt(finalLeft, finalTop);
                }
            };

            Runnable scrollToBottom = new Runnable() {
                @Override
                public void run() {
                    mViewDragHelper.settleCapturedViewAt(finalLeft,0);
                }
            };
            // Hides once the child has moved up at least 30% of its height: with height 1000, top
            // -350 gives 0.35 and hides, and top -200 gives 0.2 and returns to 0.
            final Runnable settleByPosition = new Runnable() {
                @Override
                public void run() {
                    if (Math.abs(releasedChild.getTop() * 1f / releasedChild.getHeight()) >= TRIGGER_THRESHOLD_VALUE) {
                        scrollToTop.run();
                    } else {
                        /* 激活底部*/
                        scrollToBottom.run();
                    }
                }
            };

            /* 竖直方向位移大于水平方向时，判断上下位置*/
            if (Math.abs(dY) > Math.abs(dX)) {
                /*速度大于 最小滑动速度，判断 上下*/
                float minVelocity = mViewDragHelper.getMinVelocity();
                // Faster than the helper's minimum fling speed, direction decides. If the child
                // had moved up but the finger was moving down, it returns to 0; otherwise it
                // hides.
                if (Math.abs(yvel) > Math.abs(minVelocity)) {
                    if (dY < 0 && yvel > 0) {
                        scrollToBottom.run();
                    } else {
                        scrollToTop.run();
                    }

                } else {
                    /*根据滑动位置判断 上下*/
                    settleByPosition.run();
                }
            }

            // When vertical displacement does not exceed horizontal, no settle target is set and
            // the child stays where it was released.
            invalidate();
        }

        /**
         * 移动位置的监听，这个方法在位置发生该表的时候调用
         */
        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Stores the top and asks for relayout, so onLayout re-places the child with this
            // offset on both drag and settle frames.
            mCurrentTop = top;
            requestLayout();
        }

        /**
         * 返回手指拖动范围
         */
        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A nonzero range lets the helper start a vertical drag on the child; zero for any
            // other view rules it out.
            if (mContentView == null)
                return 0;
            if (mContentView == child) {
                return mContentView.getHeight();
            }
            return 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // IDLE also follows each settle, so onStopDrag fires after openDrawer and closeDrawer
            // as well as after a finger drag.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                if (mOnDragStateChangeListener != null) {
                    mOnDragStateChangeListener.onStartDrag();
                }
            } else if (state == ViewDragHelper.STATE_IDLE) {
                if (mOnDragStateChangeListener != null) {
                    mOnDragStateChangeListener.onStopDrag();
                }
                // Any resting position other than minus the height, including 0, leaves isOpened
                // false.
                isOpened = mContentView.getTop() == -mContentView.getHeight();
                if (isOpened && mOnDragStateChangeListener != null) {
                    mOnDragStateChangeListener.onDragToTop();
                }
            }
        }
    }

    /**
     * 拖动状态改变监听器，接口回调
     */
    public interface OnDragStateChangeListener {

        /**
         * 开始拖动
         */
        void onStartDrag();

        /**
         * 停止拖动
         */
        void onStopDrag();

        /**
         * 滑动到顶部
         */
        void onDragToTop();
    }

}
