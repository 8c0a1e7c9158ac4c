/*
 * Binds a sign-in reward row: the creation time formatted as "yyyy-MM-dd HH:mm" and the award with
 * a "+" sign and a unit.
 */
package lz.liulian.dc.adapter;

import com.bean.RewardForSignBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.TimeUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 描述：签到奖励记录adapter
 */
public class SignRecordAdapter extends BaseQuickAdapter<RewardForSignBean, BaseViewHolder> {

    private final String unit;

    public SignRecordAdapter() {
        super(R.layout.rv_item_sign_record);
        // The unit is read once, at construction: "金币" when the stored userSex is "1", otherwise
        // "钻石" (also when none is stored). For example, award 5 shows "+5金币". A later change of
        // the stored value takes a new adapter.
        unit = "1".equals(UserPreferenceUtil.getString("userSex", "")) ? "金币" : "钻石";
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardForSignBean item) {
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.award_tv, "+" + item.getAward() + unit);
    }
}
