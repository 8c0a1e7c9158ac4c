/*
 * Shows each online anchor entry's avatar, through GlideUtils.loadAvatar, and its nickname in
 * rv_item_recmmend_online_anchor. The adapter only binds data and has no click handling or shared
 * state.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;

import com.bean.OnlineAnchorRecommendBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 在线主播推荐的适配器
 */

public class OnlineAnchorRecommendAdapter extends BaseQuickAdapter<OnlineAnchorRecommendBean.OnlineAnchorListBean, BaseViewHolder> {
    public OnlineAnchorRecommendAdapter() {
        super(R.layout.rv_item_recmmend_online_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineAnchorRecommendBean.OnlineAnchorListBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), ((ImageView) helper.getView(R.id.avatar_iv)));
        helper.setText(R.id.nickname_tv, item.getNickname());
    }

}
