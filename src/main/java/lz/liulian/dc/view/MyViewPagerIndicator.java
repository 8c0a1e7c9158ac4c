package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A line split into one segment per page, the current page's segment lit. A pager with two more
 * items than pages is taken as a looping banner, whose first and last items are copies.
 */
public class MyViewPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private int count;
    private int current;
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            boolean looping = viewPager.getAdapter() != null && viewPager.getAdapter().getItemCount() > count;
            current = count == 0 ? 0 : ((looping ? position - 1 : position) % count + count) % count;
            invalidate();
        }
    };

    public MyViewPagerIndicator(Context context) {
        this(context, null);
    }

    public MyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Follows viewPager from now on, in place of any pager it followed before.
     */
    public void setViewPager(ViewPager2 viewPager, int count) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(callback);
        }
        this.viewPager = viewPager;
        this.count = count;
        current = 0;
        viewPager.registerOnPageChangeCallback(callback);
        setVisibility(count > 1 ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) {
            return;
        }
        float segment = getWidth() / (float) count;
        float gap = getHeight();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            float left = i * segment + gap / 2;
            canvas.drawRoundRect(left, 0, left + segment - gap, getHeight(), gap / 2, gap / 2, paint);
        }
    }
}
