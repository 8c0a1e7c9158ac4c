/*
 * Hosts two child pages, a DynamicFragment and a VideoFragment, in a ViewPager whose tab strip is
 * a MagicIndicator built from mDataList. The titles in mDataList must stay in the same order as
 * baseFragments, because tapping tab i selects page i. Visibility changes are passed on to the
 * video page to start or stop playback. The fragment also registers on EventBus, so incoming
 * CustomMessageBean events can open a chat dialog while it is visible.
 */
package lz.liulian.dc.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.base.BaseFragment;
import lz.liulian.dc.view.ChatDialog;
import lz.liulian.dc.view.CommonPagerIndicator;
import lz.liulian.dc.view.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

public class DiaryFragment extends BaseFragment {
   @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab titles, index-aligned with baseFragments.
     */
    private List<String> mDataList = new ArrayList<>();
    private CommonFragmentPagerAdapter mExamplePagerAdapter;
    private List<Fragment> baseFragments = new ArrayList<>();
    /**
     * Kept in its own field so visibility changes can reach the video page directly.
     */
    private VideoFragment videoFragment;

    @Override
    protected void initView() {

        mDataList.add("动态");
        mDataList.add("小视频");
        baseFragments.add(new DynamicFragment());
        videoFragment = new VideoFragment();
        baseFragments.add(videoFragment);
        // The navigator adapter reads mDataList, so the titles are added before it is built.
        initMagicIndicator();
        // The child fragment manager is used because the pages are nested inside this fragment.
        mExamplePagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getChildFragmentManager());
        viewPager.setAdapter(mExamplePagerAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports no tabs when the list is null, so the navigator builds none.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Titles scale down to 0.8 when not selected and get 16dp of padding on each side.
                // Unselected text is drawn semi-transparent white and the selected tab opaque
                // white.
                scaleTransitionPagerTitleView.setText(mDataList.get(index));
                scaleTransitionPagerTitleView.setTextSize(18);
                scaleTransitionPagerTitleView.setMinScale(0.8f);
                scaleTransitionPagerTitleView.setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), 0);
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's click listener keeps its own tab
                        // position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator commonPagerIndicator = new CommonPagerIndicator(context);
                // The indicator drawable is 4dp high and 16dp wide.
                commonPagerIndicator.setDrawableHeight(UIUtil.dip2px(context, 4));
                commonPagerIndicator.setDrawableWidth(UIUtil.dip2px(context, 16));
                commonPagerIndicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.common_gradient_corner_2_bg));
                commonPagerIndicator.setMode(2);
                return commonPagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so the highlight follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_diary;
    }
    /**
     * Holds the last value passed to setUserVisibleHint, and showChatDialog reads it.
     */
    private boolean isVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible=isVisibleToUser;
        // setUserVisibleHint can run before initView creates the video page. In that case only the
        // flag is stored and nothing is forwarded.
        if (videoFragment == null) {
            return;
        }
        // The static VideoFragment.isShow is updated before play or stop, so the video page sees
        // the current visibility.
        VideoFragment.isShow = isVisibleToUser;
        if (isVisibleToUser) {
            // Playback resumes only when the video page's own isVisible flag is also set, while
            // hiding always stops it.
            if (videoFragment.isVisible) {
                videoFragment.playVideo();
            }
        } else {
            videoFragment.stopPlay();
        }
    }
    /**
     * Runs for each CustomMessageBean posted on EventBus, which reaches this method because
     * isRegisterEventBus returns true.
     */
    @Subscribe
    public void showChatDialog(CustomMessageBean bean) {
        // The dialog is shown only while this fragment is visible to the user and
        // MessageItemFragment.isShowGif is set.
        if (MessageItemFragment.isShowGif && isVisible) {
            // The dialog is built on the host activity, not on this fragment's context.
            ChatDialog chatDialog = new ChatDialog(getActivity());
            chatDialog.setBean(bean);
            chatDialog.show();
        }
    }
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
