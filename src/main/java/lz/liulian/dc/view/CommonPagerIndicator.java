/*
 * Follows a pager's scrolling by storing the title positions the navigator hands in. On each
 * scroll it blends the bounds of the current and next title by the scroll offset into mLeft and
 * mRight, which onDraw uses for the drawable. Until positions and a scroll arrive the bounds stay
 * at zero, so nothing is drawn. The setters only store values and do not redraw.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A drawable at the bottom, under the selected title, that slides with the pager. In MODE_EXACTLY it
 * is drawableWidth wide and centred on the title; in any other mode it spans the whole title.
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    private static final int MODE_EXACTLY = 2;
    private int mMode;
    private int mDrawableHeight;
    private int mDrawableWidth;
    private Drawable mIndicatorDrawable;
    private List<PositionData> mPositions;
    private float mLeft;
    private float mRight;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Equal or reversed bounds, as before the first scroll, draw nothing.
        if (mIndicatorDrawable == null || mRight <= mLeft) {
            return;
        }
        // A height of zero or less makes the drawable fill the view's full height.
        int height = mDrawableHeight > 0 ? mDrawableHeight : getHeight();
        mIndicatorDrawable.setBounds((int) mLeft, getHeight() - height, (int) mRight, getHeight());
        mIndicatorDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        // Both indexes are clamped, so on the last page next equals current and the offset changes
        // nothing.
        PositionData current = mPositions.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, last)));
        // Blends linearly: with a current left of 0, a next left of 100 and an offset of 0.25,
        // mLeft is 25.
        mLeft = left(current) + (left(next) - left(current)) * positionOffset;
        mRight = right(current) + (right(next) - right(current)) * positionOffset;
        invalidate();
    }

    private float left(PositionData data) {
        // In MODE_EXACTLY, a 40 px drawable under a title centred at 100 runs from 80 to 120.
        return mMode == MODE_EXACTLY ? data.horizontalCenter() - mDrawableWidth / 2f : data.mLeft;
    }

    private float right(PositionData data) {
        return mMode == MODE_EXACTLY ? data.horizontalCenter() + mDrawableWidth / 2f : data.mRight;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
    }

    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
    }
}
