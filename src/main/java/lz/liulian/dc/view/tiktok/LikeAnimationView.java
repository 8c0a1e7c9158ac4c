/*
 * Wraps one ImageView that fills the frame; playLikeAnimation scales that image up and back on
 * both axes together.
 */
package lz.liulian.dc.view.tiktok;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 短视频页的点赞按钮：点赞时图标弹一下。
 */
public class LikeAnimationView extends FrameLayout {

    public final ImageView ivLike;

    public LikeAnimationView(Context context) {
        this(context, null);
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivLike = new ImageView(context);
        addView(ivLike, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * 图标放大再回弹
     */
    public void playLikeAnimation() {
        AnimatorSet set = new AnimatorSet();
        // Both axes run 1 → 1.4 → 1 over the same 300 ms, so the icon swells to 140% partway
        // through and ends at normal size. Each call builds a new set and does not cancel one that
        // is still running.
        set.playTogether(ObjectAnimator.ofFloat(ivLike, SCALE_X, 1f, 1.4f, 1f),
                ObjectAnimator.ofFloat(ivLike, SCALE_Y, 1f, 1.4f, 1f));
        set.setDuration(300);
        set.start();
    }
}
