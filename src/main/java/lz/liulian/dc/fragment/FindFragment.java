/*
 * Hosts the discovery screen: a two-tab strip over a ViewPager holding ActiveUserFragment and
 * NearbyFragment, plus two event-bus handlers that show dialogs. initView fills the title list and
 * the page list in matching order, then builds the navigator and sets the pager adapter. Each
 * GiftSendEvent shows a gift dialog. A CustomMessageBean shows a chat dialog only while the latest
 * visibility hint is true and MessageItemFragment.isShowGif is set.
 */
package lz.liulian.dc.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bean.GiftSendEvent;
import com.bean.MatchChatCountBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.MeetContract;
import lz.liulian.dc.presenter.MeetPresenter;
import lz.liulian.dc.view.ChatDialog;
import lz.liulian.dc.view.CommonPagerIndicator;
import lz.liulian.dc.view.ScaleTransitionPagerTitleView;
import lz.liulian.dc.view.ShowChatUpGiftDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

public class FindFragment extends BaseMVPFragment<MeetPresenter> implements MeetContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab titles. Entry i pairs with entry i of baseFragments, because a title tap selects the
     * same index in the pager.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> baseFragments = new ArrayList<>();

    private CommonFragmentPagerAdapter mExamplePagerAdapter;

    /**
     * Latest visibility hint. It starts false, so chat dialogs stay suppressed until a true hint
     * arrives.
     */
    private boolean isVisible = false;

    @Override
    protected MeetPresenter createPresenter() {
        return new MeetPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        mDataList.add("活跃");
        mDataList.add("附近");
        baseFragments.add(new ActiveUserFragment());
        baseFragments.add(new NearbyFragment());
        // Both lists are filled first, so getCount already sees both entries when the navigator is
        // attached below.
        initMagicIndicator();
        mExamplePagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getChildFragmentManager());
        viewPager.setAdapter(mExamplePagerAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void getTotalVoiceCount(MatchChatCountBean matchChatCountBean) {
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTitleView.setText(mDataList.get(index));
                scaleTitleView.setTextSize(18);
                scaleTitleView.setMinScale(0.8f);
                // Horizontal padding of 16dp on each side sets the gap between neighbouring
                // titles.
                scaleTitleView.setPadding(ConvertUtils.dp2px(16), 0,
                        ConvertUtils.dp2px(16), 0);
                scaleTitleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                scaleTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                scaleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap selects the matching page, the reverse of the swipe-to-title
                        // link that ViewPagerHelper.bind sets up below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return scaleTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws the given drawable 16dp wide and 4dp high for the selected tab, and it
                // moves along with the pager as it scrolls.
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setDrawableHeight(UIUtil.dip2px(context, 4));
                indicator.setDrawableWidth(UIUtil.dip2px(context, 16));
                indicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.common_gradient_corner_2_bg));
                indicator.setMode(2);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Subscribe
    public void playGiftAnimation(GiftSendEvent event) {
        // Builds a new dialog for every event and ignores isVisible, so two gifts in quick
        // succession open two dialogs.
        ShowChatUpGiftDialog showChatUpGiftDialog = new ShowChatUpGiftDialog(getContext());
        showChatUpGiftDialog.setImageView(event);
        showChatUpGiftDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores each hint from the host so showChatDialog can tell whether this page is the one
        // on screen.
        isVisible = isVisibleToUser;
    }

    @Subscribe
    public void showChatDialog(CustomMessageBean bean) {
        // Needs both the MessageItemFragment.isShowGif flag and this fragment being visible. Otherwise
        // the message is dropped and no dialog appears.
        if (MessageItemFragment.isShowGif && isVisible) {
            ChatDialog chatDialog = new ChatDialog(getActivity());
            chatDialog.setBean(bean);
            chatDialog.show();
        }
    }
}
