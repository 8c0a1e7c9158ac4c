/*
 * Binds each BlacklistBean into an rv_item_blacklist row, loading the avatar through GlideUtils
 * and showing the nickname. The adapter keeps no state beyond the layout chosen in its
 * constructor.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;

import com.bean.BlacklistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 描述：黑名单列表adapter
 */

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistBean, BaseViewHolder> {

    public BlacklistAdapter() {
        super(R.layout.rv_item_blacklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlacklistBean item) {
        ImageView imageView = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), imageView);
        helper.setText(R.id.name_tv, item.getNickname());
    }
}
