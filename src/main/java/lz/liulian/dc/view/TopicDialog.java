/*
 * A fragment-based panel that shows topics as swipeable pages under a row of tab titles.
 * getInstance stores the topic list in the arguments. initView sizes the root to the soft-keyboard
 * height, turns each topic into one TopicItemFragment page in list order, and then builds tabs
 * from the same list, so tab i and page i both refer to topicList element i. Swipes update the
 * tabs through ViewPagerHelper, and a tab tap refreshes its page before selecting it.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bean.TopicBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.base.BaseFragment;
import lz.liulian.dc.fragment.TopicItemFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TopicDialog extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragmentList;

    private ArrayList<TopicBean> topicList;


    @Override
    protected int getLayoutResId() {
        return R.layout.topic_fragment;
    }

    @Override
    protected void initView() {

        // getView must already return the attached root with its layout parameters, so this runs
        // only after the view is created; the height is set to the soft keyboard height reported
        // by SoftKeyBoardUtil.
        View rootView = getView();
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = SoftKeyBoardUtil.getSoftKeyBoardHeight();
        rootView.setLayoutParams(layoutParams);


        // Arguments come only from getInstance; an instance made any other way has no arguments,
        // and this line throws NullPointerException.
        topicList = getArguments().getParcelableArrayList("list");

        fragmentList = new ArrayList<>();
        // A null or empty list leaves zero pages, and getCount below then reports zero tabs.
        if (topicList != null && !topicList.isEmpty()) {
            for (TopicBean topicBean : topicList) {
                TopicItemFragment fragment = TopicItemFragment.getInstance(topicBean);
                fragmentList.add(fragment);
            }
        }
        CommonFragmentPagerAdapter fragmentPagerAdapter = new CommonFragmentPagerAdapter(fragmentList, getChildFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);


        initMagicIndicator();
    }

    public static TopicDialog getInstance(List<TopicBean> list) {
        TopicDialog dialog = new TopicDialog();
        Bundle b = new Bundle();
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // throws ClassCastException here.
        b.putParcelableArrayList("list", (ArrayList<TopicBean>) list);
        dialog.setArguments(b);
        return dialog;
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return topicList == null ? 0 : topicList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setScale(0.8f);
                colorTransitionPagerTitleView.setPadding(ConvertUtils.dp2px(16),0,ConvertUtils.dp2px(16),0);
                colorTransitionPagerTitleView.setText(topicList.get(index).getTag());
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#8C8C8C"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#272727"));
                // A tap first reloads the page at the same index, then switches to it; the cast
                // holds because fragmentList is filled only with TopicItemFragment instances, and
                // index is in range because both lists have one entry per topic.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TopicItemFragment) fragmentList.get(index)).dataRefresh();
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so selection is shown only through the title views'
                // own colors and scale.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // keeps the highlighted tab in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
