// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator
// .CommonNavigator), not served under this package: a horizontally scrolling row of the adapter's
// titles over its indicator, told by the pager which title is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTitleContainer;
    private final FrameLayout mIndicatorContainer;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<PositionData> mPositions = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private int mSelected;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout strip = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        strip.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        strip.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only stores the adapter and watches it for no changes, so titles are built just when
     * onAttachToMagicIndicator runs; the library's setAdapter registers a data-set observer and
     * rebuilds at once if the navigator is already attached.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    /** Builds the titles and the indicator from the adapter; MagicIndicator.setNavigator calls it. */
    public void onAttachToMagicIndicator() {
        mTitleContainer.removeAllViews();
        mIndicatorContainer.removeAllViews();
        mTitles.clear();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            if (title instanceof View) {
                mTitleContainer.addView((View) title,
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(mSelected, Math.max(mTitles.size() - 1, 0)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = child.getLeft();
            data.mTop = child.getTop();
            data.mRight = child.getRight();
            data.mBottom = child.getBottom();
            mPositions.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            mIndicator.onPageScrolled(mSelected, 0f, 0);
        }
        scrollTo(mSelected, 0f);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        if (positionOffset > 0 && position + 1 < count) {
            if (leftToRight) {
                mTitles.get(position).onLeave(position, count, positionOffset, true);
                mTitles.get(position + 1).onEnter(position + 1, count, positionOffset, true);
            } else {
                mTitles.get(position).onEnter(position, count, 1 - positionOffset, false);
                mTitles.get(position + 1).onLeave(position + 1, count, 1 - positionOffset, false);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollTo(position, positionOffset);
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        boolean leftToRight = position >= mSelected;
        mSelected = position;
        mLastScroll = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (i == position) {
                title.onEnter(i, count, 1f, leftToRight);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, leftToRight);
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
            mIndicator.onPageScrolled(position, 0f, 0);
        }
        scrollTo(position, 0f);
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /** Keeps the title at the pager's position in the middle of the row. */
    private void scrollTo(int position, float positionOffset) {
        if (mPositions.isEmpty() || position < 0) {
            return;
        }
        int last = mPositions.size() - 1;
        float current = mPositions.get(Math.min(position, last)).horizontalCenter();
        float next = mPositions.get(Math.min(position + 1, last)).horizontalCenter();
        mScrollView.scrollTo((int) (current + (next - current) * positionOffset - getWidth() / 2f), 0);
    }
}
