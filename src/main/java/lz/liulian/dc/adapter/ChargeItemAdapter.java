/*
 * Renders one recharge package per row: a badge image and description chosen by type code, the
 * coin amount, the price, and a selected or unselected style taken from the item's select flag.
 * The badge and description start each bind as visible. This undoes the hiding applied when the
 * recycled row last showed a "normal" package.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.ChargeItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;

/**
 * 描述：充值模板adapter
 */

public class ChargeItemAdapter extends BaseQuickAdapter<ChargeItemBean, BaseViewHolder> {

    public ChargeItemAdapter() {
        super(R.layout.rv_item_charge_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItemBean item) {
        ImageView ivType = helper.getView(R.id.ivType);
        ivType.setVisibility(View.VISIBLE);
        TextView tvDescribe = helper.getView(R.id.tvDescribe);
        tvDescribe.setVisibility(View.VISIBLE);
        String describeInfo = "";
        if (null != item.getDescribe()) {
            // Each '#' in the description becomes a line break, so "A#B" shows on two lines. A
            // null description gives empty text.
            describeInfo = item.getDescribe().replace("#", "\n");
        }
        switch (item.getTypeCode()) {
            case "normal":
                //普通
                ivType.setVisibility(View.INVISIBLE);
                tvDescribe.setVisibility(View.INVISIBLE);
                break;
            case "firstPay":
                //首冲礼包
                ivType.setImageResource(R.mipmap.img_me_shouchonglibao);
                tvDescribe.setText(describeInfo);
                break;
            case "discount":
                //首冲特惠
                ivType.setImageResource(R.mipmap.img_me_shouchongtehui);
                tvDescribe.setText(describeInfo);
                break;
            case "supreme":
                //至尊礼包
                ivType.setImageResource(R.mipmap.img_me_zhizunlibao);
                tvDescribe.setText(describeInfo);
                break;

        }

        TextView coinTv = helper.getView(R.id.coin_tv);
        TextView sumTv = helper.getView(R.id.sum_tv);
        // Price text is "¥ " followed by the money value. Coin text is the coin count followed by
        // the coin suffix.
        coinTv.setText(item.getGoldCoin() + "金币");
        sumTv.setText("¥ " + item.getMoney());
        // Selected rows get the select background and text colour 0xFFFBD996; others get the plain
        // background and 0xFFEEEEEE. Both branches set both properties, so recycling never mixes
        // the styles.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.content_layout, R.drawable.coin_charge_item_select_bg);
            coinTv.setTextColor(0xFFFBD996);
        } else {
            helper.setBackgroundResource(R.id.content_layout, R.drawable.coin_charge_item_bg);
            coinTv.setTextColor(0xFFEEEEEE);
        }
    }
}
