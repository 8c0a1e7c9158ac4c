/*
 * Scrolls a RecyclerView by posting a Runnable to the view's own queue. start() sets running and
 * posts it once. Each run scrolls and reposts itself while running holds. Detaching clears the
 * flag and removes the pending post.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动列表: after start() it scrolls itself STEP px every FRAME_TIME ms, until it leaves the
 * window.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final int STEP = 2;
    private static final long FRAME_TIME = 16;
    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Scrolls both axes by STEP. RecyclerView ignores an axis its layout manager
                // cannot scroll, so this works in either orientation.
                scrollBy(STEP, STEP);
                postDelayed(this, FRAME_TIME);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (!running) {
            running = true;
            postDelayed(poll, FRAME_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(poll);
    }
}
