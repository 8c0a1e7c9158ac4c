/*
 * Draws a white bar that grows outward from the centre while fading. It is driven by a repeating
 * 600 ms animator whose value is stored in mProgress, and the view is redrawn on every frame.
 */
package lz.liulian.dc.view.tiktok;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 视频加载中的细线动画：一条白线从中间向两边展开并渐隐，循环播放。
 */
public class TikTokLoadingBarView extends View {

    private static final long DURATION = 600;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /**
     * 当前一轮的进度，0..1
     */
    private float mProgress;

    public TikTokLoadingBarView(Context context) {
        this(context, null);
    }

    public TikTokLoadingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void startAnimator() {
        // Stopping first keeps only one animator: calling startAnimator twice cancels the old one
        // instead of leaving two updating mProgress.
        stopAnimator();
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Resets progress and redraws; with mAnimator null, onDraw draws nothing, so the bar
        // disappears.
        mProgress = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAnimator == null) {
            return;
        }
        // At progress 0.5 in a 400 px wide view, the bar spans 100 to 300 px with alpha 127. At 0
        // it has no width and is opaque; near 1 it is full width and almost transparent.
        float halfWidth = getWidth() * mProgress / 2;
        float centerX = getWidth() / 2f;
        mPaint.setAlpha((int) (255 * (1 - mProgress)));
        canvas.drawRect(centerX - halfWidth, 0, centerX + halfWidth, getHeight(), mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window cancels the infinite animator so it no longer invalidates a detached
        // view.
        stopAnimator();
    }
}
