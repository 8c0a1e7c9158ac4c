package lz.liulian.dc.view.bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.MeetBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 匹配气泡: each added member floats up from the bottom at a random spot as a bubble with avatar and
 * nickname, fading out over its last quarter, and is removed when its time is up. pause() holds every
 * bubble where it is; resume() lets them go on.
 */
public class BubbleLayout extends FrameLayout {

    private final List<ValueAnimator> animators = new ArrayList<>();
    private final Random random = new Random();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param duration how long the bubble takes to cross the layout, in ms
     */
    public void addBubbles(MeetBean bean, long duration) {
        final View bubble = LayoutInflater.from(getContext()).inflate(R.layout.view_bubble, this, false);
        GlideUtils.loadAvatar(bean.getPhoto(), (ImageView) bubble.findViewById(R.id.avatar_iv));
        ((TextView) bubble.findViewById(R.id.nickname_tv)).setText(bean.getNickname());
        addView(bubble);
        bubble.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int room = Math.max(getWidth() - bubble.getMeasuredWidth(), 1);
        bubble.setTranslationX(random.nextInt(room));
        final float startY = getHeight();
        final float endY = -bubble.getMeasuredHeight();
        bubble.setTranslationY(startY);

        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            bubble.setTranslationY(startY + (endY - startY) * fraction);
            bubble.setAlpha(fraction < 0.75f ? 1f : (1f - fraction) * 4);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                removeView(bubble);
            }
        });
        animators.add(animator);
        animator.start();
    }

    public void pause() {
        for (ValueAnimator animator : animators) {
            animator.pause();
        }
    }

    public void resume() {
        for (ValueAnimator animator : animators) {
            animator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
    }
}
