/*
 * Binds recharge packages into grid cells sized to one third of the screen width minus 40dp. Each
 * cell is outlined according to the item's select flag and shows the coin count and the formatted
 * price.
 */
package lz.liulian.dc.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bean.ChargeItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.SystemUtils;

public class ChargeItemGridAdapter extends BaseQuickAdapter<ChargeItemBean, BaseViewHolder> {

    public ChargeItemGridAdapter() {
        super(R.layout.rv_item_charge_grid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItemBean item) {
        LinearLayout contentLayout = helper.getView(R.id.content_layout);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // 一行三列
        int w = (SystemUtils.getDisplayWidth(getContext()) - DpPxConversion.dp2px(getContext(), 40));
        // For a 1080px-wide screen at 3x density: 1080 − 120 = 960, so each cell is 320px wide.
        // Integer division drops any remainder.
        params.width = w / 3;
        // The outline changes with the item's select flag. Both branches set a background, so
        // recycled cells do not keep an old outline.
        if (item.isSelect()){
            contentLayout.setBackgroundResource(R.drawable.stroke_f78361_corner_8_bg);
        }else {
            contentLayout.setBackgroundResource(R.drawable.stroke_eeeeee_corner_8_bg);
        }
        helper.setText(R.id.coin_tv, String.valueOf(item.getGoldCoin()));
        helper.setText(R.id.sum_tv, getContext().getString(R.string.str_sum, item.getMoney()));
    }
}
