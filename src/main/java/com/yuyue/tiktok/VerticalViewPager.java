/*
 * Turns the horizontal ViewPager into a vertical one. A page transformer moves each page from its
 * horizontal slot to a vertical slot, and touch coordinates are swapped and rescaled so that
 * vertical drags drive the pager's horizontal paging.
 */
package com.yuyue.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 竖向翻页的 ViewPager：页面变换把横向排列的页面摆成竖向，触摸事件交换 x/y 后交给 ViewPager 处理。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                if (position < -1 || position > 1) {
                    // Pages more than one page away from the current one are hidden.
                    page.setAlpha(0f);
                } else {
                    page.setAlpha(1f);
                    // 抵消横向的位置，再按 position 竖向摆放
                    page.setTranslationX(page.getWidth() * -position);
                    // Example: at position 0.5 the page shifts left by half its width, back over
                    // the current page, and down by half its height.
                    page.setTranslationY(page.getHeight() * position);
                }
            }
        });
    }

    /**
     * 把竖向的手势换成横向的，比例按宽高换算
     */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            // Example: on a 1080×1920 view, touch (540, 480) becomes (480/1920×1080,
            // 540/1080×1920) = (270, 960). Applying the swap again gives back (540, 480).
            event.setLocation(event.getY() / height * width, event.getX() / width * height);
        }
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // 换回原坐标，子 View 收到的仍是原来的事件
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
