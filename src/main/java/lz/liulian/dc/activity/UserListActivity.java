/*
 * Shows a tab-style screen in which a MagicIndicator title strip drives a ViewPager of
 * UserListFragment pages. initView fills two parallel lists, fragments for the pager adapter and
 * titles for the navigator, and then wires the indicator to the pager. Each title view switches
 * the pager to its own index when clicked, and ViewPagerHelper keeps the indicator in step with
 * swipes.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.fragment.UserListFragment;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.SystemUtils;
import lz.liulian.dc.view.BoldPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 个人用户列表页
 */
public class UserListActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Titles by page index; entry i must describe baseFragments entry i, since a title's index is
     * used directly as the pager position.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> baseFragments = new ArrayList<>();

    private CommonFragmentPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        // A single page and a single title are added, so the strip shows exactly one tab.
        baseFragments.add(UserListFragment.getInstance("new"));
        mDataList.add("余额");

        pagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        // Runs after the lists are filled and the adapter is set, so the navigator reads the final
        // title count when its adapter is attached.
        initMagicIndicator();
    }

    @Override
    protected void initData() {
        super.initData();
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Falls back to zero tabs if the title list is null.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView boldPagerTitleView = new BoldPagerTitleView(context);
                boldPagerTitleView.setText(mDataList.get(index));
                // Each title takes a third of the display width, so a 1080 px wide display gives
                // 360 px titles, leaving room beside the single tab.
                boldPagerTitleView.setWidth(SystemUtils.getDisplayWidth(UserListActivity.this) / 3);
                boldPagerTitleView.setTextSize(16);
                boldPagerTitleView.setNormalColor(Color.parseColor("#BFBFBF"));
                boldPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                boldPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index is final and captured per title, so tapping a title jumps the
                        // pager to that page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return boldPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline uses the fixed line width set below rather than
                // stretching to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#BF55ED"));
                indicator.setRoundRadius(DpPxConversion.dp2px(context, 3));
                indicator.setLineWidth(DpPxConversion.dp2px(context, 16));
                indicator.setLineHeight(DpPxConversion.dp2px(context, 4));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scroll and selection events to the indicator so the underline and
        // highlighted title follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_list;
    }
}
