/*
 * Shows one recharge record per row: the creation time, the coin gain prefixed with "+", and a
 * title built from the paid amount.
 */
package lz.liulian.dc.adapter;

import com.bean.ChargeRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.TimeUtils;

public class ChargeRecordAdapter extends BaseQuickAdapter<ChargeRecordBean, BaseViewHolder> {

    public ChargeRecordAdapter() {
        super(R.layout.rv_item_charge_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeRecordBean item) {
        helper.setText(R.id.create_time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        helper.setText(R.id.sum_tv, "+" + item.getGoldCoin());
        helper.setText(R.id.title_tv, "充值" + item.getAmount() + "元");
    }


    /**
     * Only delegates to the superclass and adds no behaviour of its own.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
