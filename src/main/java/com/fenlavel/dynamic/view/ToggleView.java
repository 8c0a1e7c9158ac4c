package com.fenlavel.dynamic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenlavel.dynamic.utils.Utils;

/**
 * 开关：点击切换并回调 {@link OnToggleClickListener}；代码里 setChecked 不回调。
 * setDelayChecked(true) 期间的 setChecked 会让滑块滑过去，否则直接跳到位。
 */
public class ToggleView extends View {

    private static final int COLOR_ON = Color.parseColor("#FF5A8C");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");
    private static final long ANIMATION_DURATION = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private boolean mDelayChecked;
    /**
     * 滑块位置，0 在左（关），1 在右（开）
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnToggleClickListener mListener;

    public ToggleView(Context context) {
        this(context, null);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedInternal(!mChecked, true);
                if (mListener != null) {
                    mListener.onToggleClick(mChecked);
                }
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        setCheckedInternal(checked, mDelayChecked);
    }

    public void setDelayChecked(boolean delayChecked) {
        mDelayChecked = delayChecked;
    }

    public void setOnToggleClickListener(OnToggleClickListener listener) {
        mListener = listener;
    }

    private void setCheckedInternal(boolean checked, boolean animate) {
        mChecked = checked;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float target = checked ? 1f : 0f;
        if (!animate) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target).setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Utils.dp2px(44, getContext()), widthMeasureSpec),
                resolveSize(Utils.dp2px(24, getContext()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        mPaint.setColor(mProgress > 0.5f ? COLOR_ON : COLOR_OFF);
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float padding = Utils.dp2px(2, getContext());
        float knobRadius = radius - padding;
        float cx = radius + (width - 2 * radius) * mProgress;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, knobRadius, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public interface OnToggleClickListener {

        void onToggleClick(boolean toggleState);
    }
}
