/*
 * A custom-drawn toggle: a pill in COLOR_ON or COLOR_OFF, with a white knob at the right end when
 * checked and the left end otherwise. The click listener set in the constructor flips the state
 * through setChecked and then reports it, so only taps notify the listener.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关: a tap flips it and reports the new state to the listener. setChecked only changes what is
 * shown and reports nothing. With clicks disabled a tap does nothing.
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = Color.parseColor("#FF5A8C");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private boolean clickEnable = true;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The toggle lives in this listener, so setting another OnClickListener on this view from
        // outside removes the flip and the report.
        setOnClickListener(v -> {
            if (!clickEnable) {
                return;
            }
            setChecked(!checked);
            if (listener != null) {
                listener.OnCheckedChanged(checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 44 × 24 dp, which is 132 × 72 px at density 3; resolveSize lets an
        // exact or smaller parent limit win over it.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob sits one radius in from the chosen end. In a 132 × 72 view the radius is 36, so
        // cx is 96 when checked and 36 otherwise, and the knob radius is 28.8.
        float cx = checked ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius * 0.8f, paint);
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }
}
