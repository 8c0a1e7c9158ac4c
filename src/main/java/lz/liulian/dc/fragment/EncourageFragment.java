/*
 * Shows the reward screen: a balance line, three swipeable task pages and a tab strip whose titles
 * both follow and drive the pager. initView first builds the tab strip from tabs. It then picks
 * the balance icon and label from the stored userSex preference. Last, it fills the ViewPager with
 * one child fragment per tab, in the same order as the titles. The balance value arrives later as
 * a sticky AccountInfoBean on the event bus and is shown as the sum of three award totals, while
 * the task-center text opens TaskRewardActivity.
 */
package lz.liulian.dc.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.AccountInfoBean;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.TaskRewardActivity;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.base.BaseFragment;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EncourageFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.coin_amount_tv)
    TextView tvCoinAmount;
    @BindView(R.id.tvType)
    TextView tvType;
    /**
     * Tab titles. Index i here must match the page added at position i in initView, because a
     * title tap calls setCurrentItem with that same index and getCount takes its value from this
     * array's length.
     */
    private String[] tabs = {"每日任务", "新手任务", "每日签到"};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_encourage;
    }

    @Override
    protected void initView() {
        initMagicIndicator();
        // A missing preference counts as "1", and any stored value other than "1" switches to the
        // income icon and the other balance label.
        String fileSex = UserPreferenceUtil.getString("userSex", "1");
        boolean isMen = "1".equals(fileSex);
        tvType.setCompoundDrawablesWithIntrinsicBounds(isMen ? R.mipmap.icon_coin : R.mipmap.icon_income, 0, 0, 0);
        tvType.setText(isMen ? "金币余额" : "钻石余额");
        // Pages go in as daily, newbie, then sign-in, mirroring the order of the tabs array so
        // each title opens its own page.
        List<Fragment> fragmentList = new ArrayList<>();
        TaskEncourageFragment dailyFragment = TaskEncourageFragment.getInstance("daily");
        TaskEncourageFragment newbieFragment = TaskEncourageFragment.getInstance("newbie");
        SignRewardRecordFragment signRewardRecordFragment = new SignRewardRecordFragment();
        fragmentList.add(dailyFragment);
        fragmentList.add(newbieFragment);
        fragmentList.add(signRewardRecordFragment);
        CommonFragmentPagerAdapter mExamplePagerAdapter = new CommonFragmentPagerAdapter(fragmentList, getChildFragmentManager());
        viewPager.setAdapter(mExamplePagerAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Returns true so this fragment takes part in event-bus delivery, which the showAccountInfo
     * subscriber below depends on.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // tabs is assigned when the field is declared, so in practice this returns 3.
                return tabs == null ? 0 : tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTitleView.setMinScale(0.8f);
                scaleTitleView.setRightPadding(ConvertUtils.dp2px(16));
                scaleTitleView.setText(tabs[index]);
                scaleTitleView.setTextSize(14);
                scaleTitleView.setNormalColor(Color.parseColor("#8C8C8C"));
                scaleTitleView.setSelectedColor(Color.parseColor("#F5F5F5"));
                scaleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap jumps the pager to the matching page; the opposite
                        // direction, from swipes to titles, comes from ViewPagerHelper.bind below.
                        viewPager.setCurrentItem(index);
                    }
                });

                return scaleTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip with no indicator drawable, so the selected tab
                // shows only through its title's scale and colour.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so titles rescale
        // and recolour as the user swipes between pages.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.task_center_tv)
    public void taskCenter() {
//        签到任务中心
        startActivity(new Intent(getActivity(), TaskRewardActivity.class));
    }

    /**
     * With sticky delivery, the latest AccountInfoBean posted before this fragment registered
     * still arrives once it registers. MAIN keeps the TextView update on the UI thread. The
     * balance is the sum of the sign-in, daily-task and newbie-task awards; for example, awards of
     * 10, 5 and 3 sum to 18.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showAccountInfo(AccountInfoBean accountInfoBean) {
        tvCoinAmount.setText(String.valueOf(accountInfoBean.getSignInAward() + accountInfoBean.getTaskDailyAward() + accountInfoBean.getTaskNewbieAward()));
    }
}
