/*
 * Shows a two-tab screen whose title strip and swipeable pages stay in sync. initView builds the
 * two fragments and their titles in matching order, sets up the indicator, then attaches the pager
 * adapter and opens the tab named by the launch intent. The static starters choose that tab:
 * checkFans asks for index 1, and checkAttention sends no extra, so the default 0 is used.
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
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.fragment.FansListFragment;
import lz.liulian.dc.fragment.WatchListFragment;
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

public class RelationshipActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles; position i must match fragment i in baseFragments, because the navigator counts
     * titles while the pager counts fragments.
     */
    private List<String> mDataList = new ArrayList<>();
    private static final String INDEX = "index";
    /**
     * pager adapter
     */
    private CommonFragmentPagerAdapter mExamplePagerAdapter;
    private List<Fragment> baseFragments = new ArrayList<>();

    @Override
    protected void initView() {
        // Index 0 is WatchListFragment and index 1 is FansListFragment; the INDEX extra picks
        // between them.
        baseFragments.add(new WatchListFragment());
        baseFragments.add(new FansListFragment());

        mDataList.add("喜欢");
        mDataList.add("被喜欢");
        initMagicIndicator();

        mExamplePagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getSupportFragmentManager());
        viewPager.setAdapter(mExamplePagerAdapter);
        // A missing extra gives 0, so the first tab opens.
        int index = getIntent().getIntExtra(INDEX, 0);
        viewPager.setCurrentItem(index);

    }


    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the title list; a null list yields zero tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Each title takes half the display width, so the two tabs fill the screen between
                // them; e.g. a 1080 px wide display gives 540 px per tab.
                simplePagerTitleView.setWidth(SystemUtils.getDisplayWidth(RelationshipActivity.this) / 2);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#BFBFBF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));

                // Tapping a title jumps the pager to that title's captured index.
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(Color.parseColor("#FFFFFF"));
                indicator.setRoundRadius(DpPxConversion.dp2px(context, 0));
                indicator.setLineWidth(DpPxConversion.dp2px(context, 0));
                indicator.setLineHeight(DpPxConversion.dp2px(context, 0));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets pager scrolls and page changes drive the indicator's
        // selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * Opens the screen on the second tab, the FansListFragment page.
     */
    public static void checkFans(Context context) {
        Intent intent = new Intent(context, RelationshipActivity.class);
        intent.putExtra(INDEX, 1);
        context.startActivity(intent);
    }

    /**
     * Opens the screen on the first tab, since no index extra is sent.
     */
    public static void checkAttention(Context context) {
        Intent intent = new Intent(context, RelationshipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_relationship;
    }
}
