/*
 * Each circle is only a start time in a list. A runnable that reposts itself adds one every
 * SPACING ms while running, and onDraw works out each circle's radius and alpha from its age,
 * drops expired circles and schedules the next frame while any remain. Stopping, whether called
 * directly or on detach, ends the runnable and empties the list.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 录音波纹: while started, a circle in the paint colour starts every SPACING ms at the initial radius
 * and, over the duration, grows to the edge of the view and fades out. stopImmediately() clears
 * them all.
 */
public class RecordWaveView extends View {

    private static final long SPACING = 800;
    /**
     * Redraw interval in ms while circles are alive, about 20 frames a second.
     */
    private static final long FRAME_TIME = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> circles = new ArrayList<>();
    private Interpolator interpolator = new LinearInterpolator();
    private long duration = 2000;
    private float initialRadius;
    private boolean running;
    private final Runnable newCircle = new Runnable() {
        @Override
        public void run() {
            if (running) {
                circles.add(System.currentTimeMillis());
                invalidate();
                // Posting itself again keeps the chain going until running turns false or the
                // callback is removed.
                postDelayed(this, SPACING);
            }
        }
    };

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        // The guard stops a second start from running a parallel chain that would double the
        // circles.
        if (!running) {
            running = true;
            newCircle.run();
        }
    }

    public void stopImmediately() {
        running = false;
        removeCallbacks(newCircle);
        circles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // The paint's own alpha is the base each circle fades from; it is saved here and restored
        // after the loop because the shared paint is changed for each circle.
        int alpha = paint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = circles.iterator();
        while (iterator.hasNext()) {
            long age = now - iterator.next();
            // Tested before the division, so a duration of 0 simply drops every circle.
            if (age >= duration) {
                iterator.remove();
                continue;
            }
            // With duration 2000 and a linear interpolator, a circle 500 ms old gives percent
            // 0.25: a base alpha of 255 becomes 191, and the radius is a quarter of the way from
            // initialRadius to half the view's smaller side.
            float percent = interpolator.getInterpolation(age / (float) duration);
            paint.setAlpha((int) (alpha * (1 - percent)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    initialRadius + (maxRadius - initialRadius) * percent, paint);
        }
        paint.setAlpha(alpha);
        if (!circles.isEmpty()) {
            // Frames are scheduled only while circles exist; the runnable's invalidate starts
            // drawing again when a new circle is added.
            postInvalidateDelayed(FRAME_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending runnable so that it does not keep posting after the view leaves the
        // window.
        stopImmediately();
    }
}
