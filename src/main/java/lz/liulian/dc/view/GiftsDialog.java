/*
 * Bottom sheet that pages a gift list eight per grid, tracks one selected gift and reports send
 * and recharge taps to an OnGiftClickListener. The constructor checks the first gift, then
 * initView() builds one grid page and one dot indicator per group of eight gifts. It also sizes
 * the pager and derives dialogHeight, which initWindow() then applies to the window, so those two
 * calls must keep that order. Tapping a grid cell moves the checked flag to that gift and records
 * its list index in currentItem. Both the send button and an adapter's give callback pass
 * currentItem to the listener.
 */
package lz.liulian.dc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.GiftBean;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.GiftsItemAdapter;
import lz.liulian.dc.adapter.ViewPagerAdapter;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.SystemUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

public class GiftsDialog extends Dialog {

    private static final int ANIMATOR_TIME = 250;
    private static final int NUM_PER_PAGE = 8;//每一页展示8个
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.gold_num_tv)
    TextView tvGoldNum;
    @BindView(R.id.charge_tv)
    TextView tvCharge;
    @BindView(R.id.send_tv)
    TextView tvSend;
    @BindView(R.id.indicator_layout)
    LinearLayout llIndicator;
    private Context context;
    private List<View> viewList;//view数组
    private List<GiftsItemAdapter> adapters = new ArrayList<>();
    private LayoutInflater inflater;

    private ViewPagerAdapter pagerAdapter;//viewpager适配器
    private List<ImageView> indicatorList = new ArrayList<>();
    private int dialogHeight;//当前view高度
    private List<GiftBean> giftList;
    private int pageCount;//页数
    /**
     * Index into the whole giftList, not into a page. It starts at 0, which matches the gift the
     * constructor checks.
     */
    private int currentItem;//当前选择的礼物序号
    private GiftBean currentSelectGift;
    /**
     * Read by the item click guard, and only setOnlyForShow() assigns it.
     */
    private boolean isOnlyForShow;

    public GiftsDialog(Context context, List<GiftBean> giftList, boolean isOnlyForShow) {
        super(context, R.style.bottom_in_dialog);
        this.context = context;
        this.giftList = giftList;
        if (!isOnlyForShow) {
            // Reads element 0, so the list must be non-empty unless the dialog is only for show.
            this.giftList.get(0).setChecked(true);
        }
        inflater = LayoutInflater.from(context);
        initView();
        initWindow();
    }

    private void initView() {
        setContentView(R.layout.dialog_send_gift);
        ButterKnife.bind(this);
        //初始化页数
        pageCount = (int) Math.ceil(giftList.size() * 1.0 / NUM_PER_PAGE);
        viewList = new ArrayList<>();
        // The balance comes from the stored coinAmount preference, defaulting to 0.
        // updateGoldNum() or setGoldNum() can replace it later.
        int balance = UserPreferenceUtil.getInt("coinAmount", 0);
        tvGoldNum.setText(String.valueOf(balance));
        // One page per started group of eight. With 17 gifts, pageCount is ceil(17 / 8.0) = 3; an
        // empty list gives 0 pages and no indicators.
        for (int i = 0; i < pageCount; i++) {
            View gridView = inflater.inflate(R.layout.gift_grid_view, null);
            View view = gridView.findViewById(R.id.grid_view);
            // Each page's adapter gets the whole list plus its page index. Because the adapters
            // share giftList, a checked flag changed anywhere shows on every page after
            // notifyDataSetChanged().
            GiftsItemAdapter adapter = new GiftsItemAdapter(context, giftList, i);
            adapters.add(adapter);
            adapter.setOnGiveClickListener(new GiftsItemAdapter.OnGiveClickListener() {
                @Override
                public void giveClick(int position) {
                    // The tapped position is not used; the gift sent is the one last selected,
                    // held in currentItem.
                    if (onGiftClickListener != null) {
                        onGiftClickListener.sendGift(currentItem);
                    }
                }
            });

            ((GridView) view).setAdapter(adapter);
            ((GridView) view).setOnItemClickListener(itemClickListener);//每一项的itemclick
            viewList.add(view);

            ImageView indicator = new ImageView(context);
            //设置指示器布局
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // These margins are raw pixels, while the dot size below is converted from 6dp.
            lp.leftMargin = 10;
            lp.rightMargin = 10;
            lp.height = DpPxConversion.dp2px(context, 6);
            lp.width = DpPxConversion.dp2px(context, 6);
            // The first dot starts highlighted because the pager opens on page 0.
            if (i == 0) {
                indicator.setBackgroundResource(R.drawable.gift_indicator_select);
            } else {
                indicator.setBackgroundResource(R.drawable.gift_indicator_default);
            }
            llIndicator.addView(indicator, lp);
            indicatorList.add(indicator);
        }
        pagerAdapter = new ViewPagerAdapter(context, viewList);
        // Must run before initWindow(), which reads the dialogHeight computed here.
        setViewPagerHeight();
        viewPager.setAdapter(pagerAdapter);
        // Both listener fields are set by their initializers before the constructor body runs, so
        // they are non-null here and in the loop above.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void setViewPagerHeight() {
        // The cast requires the pager's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        int[] deviceWh = SystemUtils.getDeviceWh(context);
        layoutParams.width = deviceWh[0];
        // Two 108dp rows plus 42dp for the pager, and dialogHeight adds a further 72dp. At density
        // 2 that is 216 * 2 + 84 = 516 px for the pager and 660 px for the dialog.
        layoutParams.height = ConvertUtils.dp2px(108) * 2 + ConvertUtils.dp2px(42);
        viewPager.setLayoutParams(layoutParams);
        dialogHeight = layoutParams.height + ConvertUtils.dp2px(72);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            //设置指示器状态
            for (int cursor = 0; cursor < indicatorList.size(); cursor++) {
                // Highlights the dot for position i, the page at the left edge of the current
                // scroll. The dot therefore switches once the next page becomes the leftmost.
                if (cursor == i) {
                    indicatorList.get(cursor).setBackgroundResource(R.drawable.gift_indicator_select);
                } else {
                    indicatorList.get(cursor).setBackgroundResource(R.drawable.gift_indicator_default);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //推荐礼物页面不允许点击
            if (isOnlyForShow) return;
            /*恢复之前点击礼物的背景*/
            for(GiftBean bean:giftList){
                // Stops at the first checked gift, which relies on at most one gift being checked
                // at a time.
                if(bean.isChecked()){
                    bean.setChecked(false);
                    break;
                }
            }
            // Turns page and cell into a list index: cell 3 on page 2 gives 2 * 8 + 3 = 19.
            currentItem = viewPager.getCurrentItem() * NUM_PER_PAGE + position;
            currentSelectGift = giftList.get(currentItem);
            currentSelectGift.setChecked(true);
            // Refreshes every page's adapter, because the gift that was checked before may sit on
            // another page.
            notifyDataSetChanged();
        }
    };

    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight;
        window.setAttributes(params);
        window.setDimAmount(0);
        window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
    }

    private void notifyDataSetChanged() {
        for (GiftsItemAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private OnGiftClickListener onGiftClickListener;

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    @OnClick(R.id.send_tv)
    public void sendGift() {
        if (onGiftClickListener != null) {
            // Sends currentItem even if no gift was ever tapped, in which case it is 0.
            onGiftClickListener.sendGift(currentItem);
        }
    }

    @OnClick(R.id.charge_tv)
    public void charge() {
        if (onGiftClickListener != null) {
            onGiftClickListener.onChargeTvClick();
        }
    }

    public void setGoldNum(String s) {
        tvGoldNum.setText(s);
    }

    public void updateGoldNum(int balance) {
        tvGoldNum.setText(String.valueOf(balance));
    }

    public void setOnlyForShow(boolean onlyForShow) {
        isOnlyForShow = onlyForShow;
        // Also drives the guard in itemClickListener, so selection is blocked while the controls
        // are hidden.
        if (onlyForShow) {
            tvCharge.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);
            tvGoldNum.setVisibility(View.GONE);
        } else {
            tvCharge.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
            tvGoldNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * sendGift receives an index into giftList; onChargeTvClick fires from the charge button.
     */
    public interface OnGiftClickListener {
        void sendGift(int position);

        void onChargeTvClick();
    }

    public int getDialogHeight() {
        return dialogHeight;
    }
}
