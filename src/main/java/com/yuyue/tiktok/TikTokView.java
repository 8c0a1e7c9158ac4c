/*
 * Overlay for a player: a full-size, centre-cropped cover image with a centred, semi-transparent
 * 72 dp play icon on top. setPlayState shows only the cover when idle, only the icon when paused,
 * and neither while playing.
 */
package com.yuyue.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 盖在播放器上的一层：开始播放前显示封面，暂停时显示播放图标。点击由
 * {@link TikTokController} 处理（暂停/继续）。
 */
public class TikTokView extends FrameLayout {

    private final ImageView mThumb;
    private final ImageView mPlayIcon;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlayIcon = new ImageView(context);
        mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        mPlayIcon.setAlpha(0.7f);
        mPlayIcon.setVisibility(GONE);
        // 72 dp is converted to pixels, for example 216 px at density 3.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        addView(mPlayIcon, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * 封面图，由列表加载
     */
    public ImageView getThumb() {
        return mThumb;
    }

    /**
     * @param playState {@link VideoView} 的 STATE_*
     */
    void setPlayState(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                mThumb.setVisibility(VISIBLE);
                mPlayIcon.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mThumb.setVisibility(GONE);
                mPlayIcon.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                mThumb.setVisibility(GONE);
                mPlayIcon.setVisibility(VISIBLE);
                break;
            // Preparing, error and completed states leave both views as they were.
            default:
                break;
        }
    }
}
