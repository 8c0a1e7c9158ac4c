package lz.liulian.dc.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title that, besides blending its colour, grows to full size as it is entered and shrinks to
 * the minimum scale as it is left.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        applyScale(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        applyScale(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    private void applyScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * The scale of a title that is not selected.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    /**
     * Same as setMinScale.
     */
    public void setScale(float scale) {
        setMinScale(scale);
    }

    public void setRightPadding(int rightPadding) {
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
    }
}
