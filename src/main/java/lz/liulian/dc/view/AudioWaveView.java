/*
 * Animates the bars with a frame counter. play() posts a Runnable that increments the counter,
 * redraws and reposts itself every FRAME_TIME ms. reset() and detaching from the window remove
 * that Runnable. The playing flag stops play() from starting a second chain while one runs.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 语音波形: BAR_COUNT bars. play() makes them rise and fall until reset(), which lays them flat at
 * their resting heights again.
 */
public class AudioWaveView extends View {

    private static final int BAR_COUNT = 5;
    private static final long FRAME_TIME = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private int frame;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            postDelayed(this, FRAME_TIME);
        }
    };

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF5A8C"));
    }

    public void play() {
        if (!playing) {
            playing = true;
            post(tick);
        }
    }

    public void reset() {
        playing = false;
        frame = 0;
        removeCallbacks(tick);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BAR_COUNT;
        float barWidth = slot / 2;
        for (int i = 0; i < BAR_COUNT; i++) {
            // At rest the bars run from a third to the full height; playing shifts that pattern.
            float level = ((i + (playing ? frame : 0)) % BAR_COUNT + 1) / (float) BAR_COUNT;
            // Levels below a third are raised to a third. With five bars the levels are 0.2 to
            // 1.0, so 0.2 draws at a third of the height. For example, at frame 3, bar 1 gets
            // (1+3)%5+1 = 5, which is full height.
            float barHeight = getHeight() * Math.max(level, 1f / 3);
            // Centres each bar in its slot. In a 100 px wide view each slot is 20 px and each bar
            // 10 px, so bar 0 spans 5 to 15.
            float left = i * slot + (slot - barWidth) / 2;
            float top = (getHeight() - barHeight) / 2;
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barWidth / 2, barWidth / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the chain so no posted Runnable outlives the view. frame is kept, so a later
        // play() continues the pattern from where it stopped.
        removeCallbacks(tick);
        playing = false;
    }
}
