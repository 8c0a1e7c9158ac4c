/*
 * Pager tab title that, on top of its parent's color change, grows toward full size as it becomes
 * selected and shrinks back toward mMinScale as it is left. Both callbacks map the progress
 * linearly between mMinScale and 1.
 */
package lz.liulian.dc.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AccountDetailIndicator extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.88f;

    public AccountDetailIndicator(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With the default 0.88 and enterPercent 0.5: 0.88 + 0.12 × 0.5 = 0.94.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
