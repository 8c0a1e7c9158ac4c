/*
 * Lists point records. Each row shows a description built from the gift name and count, the
 * creation time as minutes, and the amount, with both texts formatted from string resources.
 */
package lz.liulian.dc.adapter;

import com.bean.IntegralBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.TimeUtils;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {
    public IntegralAdapter() {
        super(R.layout.rv_item_integral);
    }


    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        // The argument order must match the placeholders in the gift description resource.
        helper.setText(R.id.type_tv, getContext().getString(R.string.gift_send_integral_des, item.getGiftName(), item.getNumber()));
        String time = TimeUtils.timestampToStr(item.getCreateTime(), "yyyy-MM-dd HH:mm");
        helper.setText(R.id.time_tv, time);
        helper.setText(R.id.amount_tv, getContext().getString(R.string.integral_income, item.getAmount()));
    }
}
