/*
 * Binds ranking rows: avatar, nickname, a city with a string-resource fallback when it is empty,
 * and a rank number taken from the row position.
 */
package lz.liulian.dc.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bean.RankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 排行榜 适配器
 */

public class RankAdapter extends BaseQuickAdapter<RankBean.User, BaseViewHolder> {
    public RankAdapter() {
        super(R.layout.rv_item_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.User item) {
        GlideUtils.loadAvatar(item.getPhoto(), ((ImageView) helper.getView(R.id.avatar_iv)));
        // The rank is the layout position plus 4, so the first row of this list shows 4 and
        // position 2 shows 6.
        helper.setText(R.id.rank_tv, String.valueOf(helper.getLayoutPosition() + 4));
        helper.setText(R.id.nickname_tv, item.getNickname());
        // A null or empty city shows the str_city_empty resource text instead.
        String city = !TextUtils.isEmpty(item.getCity()) ? item.getCity() : getContext().getString(R.string.str_city_empty);
        helper.setText(R.id.city_tv, city);
    }
}
