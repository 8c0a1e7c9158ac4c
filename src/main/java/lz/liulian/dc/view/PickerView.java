/*
 * Keeps the texts, the index of the centred item and a drag offset. Touch moves the offset and
 * shifts the index each time the offset passes half a row. onDraw places every item by that index
 * and offset, shrinking and fading it with its distance from the centre. Release sets the offset
 * to zero and reports the text, so the wheel snaps into place rather than flinging.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择: a vertical wheel of texts with the selected one large in the middle. Dragging moves it;
 * on release it settles on the nearest item and reports its text.
 */
public class PickerView extends View {

    /**
     * The view height is split into this many rows, which sets each row's height.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    /**
     * How far the wheel is dragged from the selected item, in px; positive is downwards.
     */
    private float offset;
    private float lastY;
    private onSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // New data always starts at the first item; call setSelected afterwards to show another
        // one.
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * Shows the item at position in the middle, without reporting it.
     */
    public void setSelected(int position) {
        if (position >= 0 && position < data.size()) {
            selected = position;
            offset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel, or a view not yet laid out, leaves the touch unconsumed.
        if (data.isEmpty() || itemHeight() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag once it has started
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each whole item dragged past moves the selection by one, stopping at the ends.
                while (offset > itemHeight() / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight();
                }
                while (offset < -itemHeight() / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap is instant, and the listener is called on every release or cancel, even
                // when the selection did not change.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f + offset;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selected) * itemHeight;
            // distance is measured in rows from the view's middle; items more than 3.5 rows away
            // are not drawn.
            float distance = Math.abs(y - getHeight() / 2f) / itemHeight;
            if (distance > VISIBLE_ITEMS / 2f + 1) {
                continue;
            }
            // scale runs from 1 in the middle to 0 at 3.5 rows, so text size goes from 0.55 to
            // 0.35 of a row and alpha from 255 to 76.
            float scale = Math.max(0f, 1 - distance / (VISIBLE_ITEMS / 2f + 1));
            paint.setTextSize(itemHeight * (0.35f + 0.2f * scale));
            paint.setColor(i == selected ? Color.parseColor("#272727") : Color.parseColor("#8C8C8C"));
            // Set after setColor, because setColor also replaces the alpha.
            paint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Subtracting half of ascent plus descent moves the baseline so that the glyphs are
            // centred vertically on y.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
