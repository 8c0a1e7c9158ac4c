/*
 * Lets the user pick prices for messages, voice and video from presenter-supplied option lists,
 * and opens a charm rating detail screen. initData requests the three lists; each callback stores
 * its list and shows the selected option's text. Tapping a row opens a picker over that list, and
 * a valid choice updates the selection flags, sends the price to the presenter with its type and
 * refreshes the label. Both the tips text and the look icon fetch charm info, which arrives in
 * getCharmInfo and starts the detail screen.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.CharmInfoBean;
import com.bean.PriceBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.PriceSettingContract;
import lz.liulian.dc.presenter.PriceSettingPresenter;
import lz.liulian.dc.util.ToastUtils;

/**
 * 设置价格
 */
public class PriceSettingActivity extends BaseMVPActivity<PriceSettingPresenter> implements PriceSettingContract.View {

    @BindView(R.id.message_price_tv)
    TextView tvMessagePrice;
    @BindView(R.id.voice_price_tv)
    TextView tvVoicePrice;
    @BindView(R.id.video_price_tv)
    TextView tvVideoPrice;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Each stays null until its presenter callback arrives; the row click handlers ignore taps
     * until then.
     */
    private List<PriceBean> livePriceList, msgPriceList, voicePriceList;
    private OptionsPickerView pricePickerView;

    @Override
    protected PriceSettingPresenter createPresenter() {
        return new PriceSettingPresenter();
    }

    @Override
    protected void initView() {
        // Same action as ivLook: both fetch charm info, and getCharmInfo opens the detail screen.
        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.queryCharmInfo();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getLivePriceList();
        presenter.getMsgPriceList();
        presenter.getVoicePriceList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_price_setting;
    }

    @OnClick(R.id.ivLook)
    public void ivLook(){
        presenter.queryCharmInfo();
    }

    // 设置消息价格
    @OnClick(R.id.message_price_layout)
    public void messagePrice() {
        if (msgPriceList != null) {
            showPriceSetPickerView(msgPriceList, "msg");
        }
    }

    // 设置语音价格
    @OnClick(R.id.voice_price_layout)
    public void voicePrice() {
        if (voicePriceList != null) {
            showPriceSetPickerView(voicePriceList, "voice");
        }
    }

    // 设置视频价格
    @OnClick(R.id.video_price_setting_layout)
    public void videoPriceSetting() {
        if (livePriceList != null) {
            showPriceSetPickerView(livePriceList, "live");
        }
    }

    /**
     * type is "live", "voice" or "msg" and picks the label to update; any value other than "live"
     * and "voice" updates the message label.
     */
    private void showPriceSetPickerView(final List<PriceBean> priceList, final String type) {
        pricePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PriceBean priceBean = priceList.get(options1);
                // Options that are not operable stay unselected and show their own description
                // instead.
                if (priceBean.isOperable()) {
                    // Clears every flag first so the list keeps a single selected option, which
                    // the next picker opens on.
                    for (PriceBean bean : priceList) {
                        bean.setSelected(false);
                    }
                    priceBean.setSelected(true);
                    presenter.setPrice(priceBean.getPrice(), type);
                    if (type.equals("live")) {
                        tvVideoPrice.setText(priceBean.getPickerViewText());
                    } else if (type.equals("voice")) {
                        tvVoicePrice.setText(priceBean.getPickerViewText());
                    } else {
                        tvMessagePrice.setText(priceBean.getPickerViewText());
                    }
                } else {
                    ToastUtils.showToast(priceBean.getDescribe());
                }
            }
        }).setTitleText("设置价格")
                .setDividerColor(Color.TRANSPARENT)
                .setContentTextSize(14)
                .build();

        // Preselects the first option flagged as selected; with none flagged the picker opens at
        // its default.
        for (int i = 0; i < priceList.size(); i++) {
            if (priceList.get(i).isSelected()) {
                pricePickerView.setSelectOptions(i);
                break;
            }
        }
        pricePickerView.setPicker(priceList);
        pricePickerView.show();
    }

    @Override
    public void livePriceList(List<PriceBean> priceList) {
        livePriceList = priceList;
        // No break here: if several options are flagged, the label ends on the last one.
        for (PriceBean bean : priceList) {
            if (bean.isSelected()) {
                tvVideoPrice.setText(bean.getPickerViewText());
            }
        }
    }

    @Override
    public void msgPriceList(List<PriceBean> priceList) {
        msgPriceList = priceList;
        for (PriceBean bean : priceList) {
            if (bean.isSelected()) {
                tvMessagePrice.setText(bean.getPickerViewText());
            }
        }
    }

    @Override
    public void voicePriceList(List<PriceBean> priceList) {
        voicePriceList = priceList;
        for (PriceBean bean : priceList) {
            if (bean.isSelected()) {
                tvVoicePrice.setText(bean.getPickerViewText());
            }
        }
    }

    @Override
    public void getCharmInfo(CharmInfoBean bean) {
        //跳转详情
        Intent intent = new Intent(this, GlamourRatingActivity.class);
        intent.putExtra("bean",bean);
        startActivity(intent);
    }

}
