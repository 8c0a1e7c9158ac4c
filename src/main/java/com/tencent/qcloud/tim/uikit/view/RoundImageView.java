package com.tencent.qcloud.tim.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * An image with rounded corners (6dp). As an avatar it loads the first of its icon urls, or shows
 * its default image.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    private final float mRadius;
    private int mDefaultImageResId;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shown while an icon loads, when it fails, and when there is no url. 0 shows nothing.
     */
    public void setDefaultImageResId(int resId) {
        mDefaultImageResId = resId;
    }

    /**
     * Loads the first url; an empty or null list shows the default image.
     */
    public void setIconUrls(List<Object> urls) {
        Object url = urls == null || urls.isEmpty() ? null : urls.get(0);
        if (url == null) {
            Glide.with(this).clear(this);
            if (mDefaultImageResId != 0) {
                setImageResource(mDefaultImageResId);
            } else {
                setImageDrawable(null);
            }
        } else if (mDefaultImageResId != 0) {
            Glide.with(this).load(url).placeholder(mDefaultImageResId).error(mDefaultImageResId).into(this);
        } else {
            Glide.with(this).load(url).into(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBounds.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
