/*
 * Draws a ripple of filled circles that grow from the view's centre and fade out, painted with a
 * diagonal gradient. start runs mCreateCircle, which adds a circle through newCircle and reposts
 * itself every mSpeed milliseconds while mIsRunning holds; onDraw derives each circle's radius and
 * alpha from its age, drops circles older than mDuration and schedules another frame while any
 * remain. onLayout sets the centre and shader, and onSizeChanged sets the maximum radius unless
 * setMaxRadius was called first.
 */
package com.tencent.qcloud.tim.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordWaveView extends View {
    private static final int MAX_ALPHA = 255;
    /**
     * Read only in onSizeChanged, so changing it after the view is sized takes effect at the next
     * size change.
     */
    private float mMaxRadiusRate = 1.0f;
    private List<Circle> mCircleList = new ArrayList<>();
    private boolean mIsRunning;
    private Paint mPaint;

    private float mMaxRadius;
    private float mInitialRadius;

    private int layoutWidth;
    private int layoutHeight;

    private Context context;
    private boolean mMaxRadiusSet;
    private int centerX;
    private int centerY;
    private long mDuration = 5000;
    private int mSpeed = 800;
    private long mLastCreateTime;
    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                // Reposting only while running ends the chain: after stop, the pending callback
                // runs once, sees the flag false and posts nothing.
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };
    private Interpolator mInterpolator = new LinearInterpolator();

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RecordWaveView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!mMaxRadiusSet) {
            // Half the shorter side scaled by the rate; a 200x300 view at rate 1.0 gives 100.
            mMaxRadius = (Math.min(w, h) * mMaxRadiusRate / 2.0f);
        }
    }

    /**
     * @param rate The rate of the radius of circle.
     */
    public void setMaxRadiusRate(float rate) {
        mMaxRadiusRate = rate;
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // Running directly creates the first circle at once instead of waiting mSpeed
            // milliseconds.
            mCreateCircle.run();
        }
    }

    public void stop() {
        // Existing circles are left to finish growing and fading; stopImmediately clears them
        // instead.
        mIsRunning = false;
    }

    public void stopImmediately() {
        mIsRunning = false;
        mCircleList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            float radius = circle.getCurrentRadius();
            // Circles past mDuration are removed through the iterator, since removing from the
            // list directly during iteration would throw.
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mPaint.setAlpha(circle.getAlpha());
                // Both centre coordinates are 0 until onLayout runs, so drawing waits for layout.
                if (centerX != 0 && centerY != 0) {
                    canvas.drawCircle(centerX, centerY, radius, mPaint);
                }
            } else {
                iterator.remove();
            }
        }
        if (mCircleList.size() > 0) {
            // Redraws about every 50 ms while circles exist; once the list empties the loop stops,
            // and the invalidate in newCircle restarts it.
            postInvalidateDelayed(50);
        }
    }

    /**
     * @param radius The initial radius of circle.
     */
    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * @param maxRadius The final radius of circle.
     */
    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
        mMaxRadiusSet = true;
    }

    public void setSpeed(int interval) {
        mSpeed = interval;
    }

    private void newCircle() {
        long time = System.currentTimeMillis();
        // 由于View动画的刷新机制是被动的
        // 因此这里不能严格保证十分准时, 只能是尽量准时
        // 大部分时候都还好, as expected.
        if (time - mLastCreateTime < mSpeed) {
            // mLastCreateTime starts at 0, so the first call always passes; with mSpeed 800 and
            // the last circle at 1000 ms, a call at 1790 ms is skipped.
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = time;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        if (interpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutWidth = (right - left);
        layoutHeight = (bottom - top);
        centerX = layoutWidth / 2;
        centerY = layoutHeight / 2;
        // 从左到右，从下到上
        if (!TextUtils.isEmpty(ImStyleConfig.background_hold_to_talk_start) &&
                !TextUtils.isEmpty(ImStyleConfig.background_hold_to_talk_end)) {
            //因为这里写的是左下到右上，所以要把下面两个坐标换一下
            //前面两个坐标点需要注意的是，左下的话 用 layoutHeight，右上的话用 layoutWidth
            Shader mShader = new LinearGradient(0, layoutHeight, layoutWidth, 0,
                    Color.parseColor(ImStyleConfig.background_hold_to_talk_start),
                    Color.parseColor(ImStyleConfig.background_hold_to_talk_end),
                    Shader.TileMode.CLAMP);
            // Color.parseColor throws IllegalArgumentException for a configured string it cannot
            // parse, so both values need a form such as "#RRGGBB".
            mPaint.setShader(mShader);
        } else {
            Shader mShader = new LinearGradient(0, layoutHeight, layoutWidth, 0,
                    Color.parseColor("#F54B64"),
                    Color.parseColor("#F78361"),
                    Shader.TileMode.CLAMP);
            // Fallback pair, used when either configured colour string is empty or null.
            mPaint.setShader(mShader);
        }

    }

    private class Circle {
        private long mCreateTime;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        /**
         * @return current alpha
         */
        int getAlpha() {
            // With the default linear interpolator, a circle at radius 40 between 20 and 100 gives
            // percent 0.25 and alpha 255 - 63.75, truncated to 191.
            float percent = (getCurrentRadius() - mInitialRadius) / (mMaxRadius - mInitialRadius);
            return (int) (MAX_ALPHA - mInterpolator.getInterpolation(percent) * MAX_ALPHA);
        }

        /**
         * @return current radius;
         */
        float getCurrentRadius() {
            // Progress is age over mDuration: with radii 20 to 100, mDuration 5000 and a linear
            // interpolator, a circle 1250 ms old has percent 0.25 and radius 20 + 0.25 * 80 = 40.
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }
}
