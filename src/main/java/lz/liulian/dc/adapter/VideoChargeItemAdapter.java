/*
 * Binds a recharge option: a description whose '#' marks become line breaks, the coin amount, the
 * price in yuan, and a selected state shown by a tick and a highlighted background.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.TextView;

import com.bean.ChargeItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;

/**
 * 功能：充值项列表
 */
public class VideoChargeItemAdapter extends BaseQuickAdapter<ChargeItemBean, BaseViewHolder> {

    public VideoChargeItemAdapter() {
        super(R.layout.rv_item_video_charge_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItemBean item) {
        TextView descTextView = ((TextView) helper.getView(R.id.tvDescribe));
        // Made visible first because a recycled row may still be INVISIBLE from a "normal" item.
        descTextView.setVisibility(View.VISIBLE);

        String describe = "";
        if (item.getDescribe() != null) {
            // A null description leaves an empty string instead of failing on replace.
            describe = item.getDescribe().replace("#", "\n");
        }
        switch (item.getTypeCode()) {
            case "discount":
                descTextView.setText(describe);
                break;
            case "firstPay":
                descTextView.setText(describe);
                break;
            case "normal":
                // Uses INVISIBLE rather than GONE, so the row keeps the same height as items that
                // have a description.
                descTextView.setVisibility(View.INVISIBLE);
                break;
            case "supreme":
                descTextView.setText(describe);

                break;
            default:
                break;
        }
        TextView coinTextView = (TextView) helper.getView(R.id.coin_tv);
        TextView sumTextView = (TextView) helper.getView(R.id.sum_tv);

        coinTextView.setText(String.valueOf(item.getGoldCoin()));
        sumTextView.setText("¥" + item.getMoney());

        helper.setVisible(R.id.ivSelect, item.isSelect());
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.content_layout, R.drawable.coin_charge_item_select_bg);
        } else {
            // Resource 0 removes the background left by a selected row.
            helper.setBackgroundResource(R.id.content_layout, 0);
        }
    }
}
