/*
 * Shows three tabs, each a fragment in a ViewPager, under a MagicIndicator title strip kept in
 * step with the pager. initData fills baseFragments and sets the pager adapter. initView builds
 * the navigator, whose titles come from mDataList, and tapping a title selects the page with the
 * same index. ViewPagerHelper.bind links the indicator to the pager's scrolling and page changes.
 * The screen is opened through startCommentActivity.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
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
import lz.liulian.dc.fragment.CommentRecordFragment;
import lz.liulian.dc.fragment.StarFragment;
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
 * Tabbed screen. CHANNELS gives the titles, and baseFragments holds the pages in the same index
 * order.
 */
public class CommentActivity extends BaseActivity {
    /**
     * The array length sets both the tab count returned by getCount and each title's share of the
     * width, so adding a fourth title narrows every tab.
     */
    private static final String[] CHANNELS = new String[]{"点赞我", "我点赞", "评论我"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private CommonFragmentPagerAdapter mExamplePagerAdapter;

    private List<Fragment> baseFragments = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initData() {
        super.initData();
        // The flag is the only difference between the first two pages: false for the first title,
        // true for the second.
        baseFragments.add(StarFragment.getInstance(false));
        baseFragments.add(StarFragment.getInstance(true));
        baseFragments.add(new CommentRecordFragment());
        // The pager shows baseFragments in list order, which is what ties each page to the title
        // at the same index.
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
                // A null list would give an empty strip. mDataList is set when the field is
                // initialized, so the count here is three.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView boldPagerTitleView = new BoldPagerTitleView(context);
                boldPagerTitleView.setText(mDataList.get(index));
                // The titles share the screen width equally, e.g. 360px each on a 1080px display.
                int width = SystemUtils.getDisplayWidth(CommentActivity.this) / mDataList.size();
                boldPagerTitleView.setWidth(width);
                boldPagerTitleView.setTextSize(14);
                // 0x80 is 128 of 255, so unselected titles are white at roughly half opacity and
                // the selected title is fully opaque white.
                int normalColor = Color.parseColor("#80FFFFFF");
                boldPagerTitleView.setNormalColor(normalColor);

                int selectColor = Color.parseColor("#FFFFFF");
                boldPagerTitleView.setSelectedColor(selectColor);
                // index is final, so each listener keeps the position its own title was built for.
                boldPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return boldPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                // The indicator drawable is 16dp wide by 4dp high, converted for the screen
                // density; at density 2, for example, that is 32px by 8px.
                indicator.setDrawableHeight(UIUtil.dip2px(context, 4));
                indicator.setDrawableWidth(UIUtil.dip2px(context, 16));
                indicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.common_gradient_corner_2_bg));
                indicator.setMode(2);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding happens after setNavigator, so page scrolls and selections move the indicator
        // and the title colors.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * This is a plain start with no extras, because the screen reads no arguments.
     */
    public static void startCommentActivity(Context context) {
        Intent to = new Intent(context, CommentActivity.class);
        context.startActivity(to);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment;
    }
}
