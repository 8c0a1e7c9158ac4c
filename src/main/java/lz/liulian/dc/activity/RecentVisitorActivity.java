/*
 * Shows two visitor lists in a swipeable pager with a tab strip above it. initData builds one
 * VisitorFragment per list, with the arguments "visitor" and "visitorOther", and hands them to the
 * pager adapter. initMagicIndicator builds a navigator whose titles come from CHANNELS and links
 * it to the pager with ViewPagerHelper. Titles and fragments are matched by position, so the
 * CHANNELS order must follow the order in which fragments are added.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.fragment.VisitorFragment;
import lz.liulian.dc.util.SystemUtils;
import lz.liulian.dc.view.BoldPagerTitleView;
import lz.liulian.dc.view.CommonPagerIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * //最新访客
 */
public class RecentVisitorActivity extends BaseActivity {
    /**
     * Tab titles; their count sets the number of tabs, and the title at index i labels the
     * fragment at position i.
     */
    private static final String[] CHANNELS = new String[]{"谁看过我", "我看过谁",};

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * A fixed-size list view of CHANNELS, so entries cannot be added or removed.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private CommonFragmentPagerAdapter mExamplePagerAdapter;
    private List<Fragment> baseFragments = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recent_visitor;
    }

    @Override
    protected void initData() {
        super.initData();
        VisitorFragment visitorFragment = VisitorFragment.getInstance("visitor");
        VisitorFragment visitorFragmentOther = VisitorFragment.getInstance("visitorOther");

        // The order of adding decides pager position: the first fragment sits under the first
        // title.
        baseFragments.add(visitorFragment);
        baseFragments.add(visitorFragmentOther);
        mExamplePagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getSupportFragmentManager());
        viewPager.setAdapter(mExamplePagerAdapter);
    }


    @Override
    protected void initView() {
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Each title is half the display width, so the two tabs fill the row; on a 1080px
                // display each is 540px.
                simplePagerTitleView.setWidth(SystemUtils.getDisplayWidth(RecentVisitorActivity.this) / 2);
                simplePagerTitleView.setTextSize(14);
                // Unselected titles are white at about half opacity (alpha 0x80), and the selected
                // one is fully opaque white.
                simplePagerTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                // Tapping a title moves the pager to the same index; ViewPagerHelper.bind syncs
                // swipes back to the strip.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator commonPagerIndicator = new CommonPagerIndicator(context);
                // The indicator bar is drawn from a drawable sized 16dp wide by 4dp high.
                commonPagerIndicator.setDrawableHeight(UIUtil.dip2px(context, 4));
                commonPagerIndicator.setDrawableWidth(UIUtil.dip2px(context, 16));
                commonPagerIndicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.common_gradient_corner_2_bg));
                commonPagerIndicator.setMode(2);
                return commonPagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and page changes to the indicator, so the strip follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
