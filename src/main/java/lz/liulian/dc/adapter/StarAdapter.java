/*
 * Binds a like-record row with the other member's avatar, nickname and time. One layout serves
 * both directions; only the description text changes with the constructor flag.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;

import com.bean.StarBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

/**
 * 描述：点赞记录adapter，"点赞我"与"我点赞"两种文案
 */
public class StarAdapter extends BaseQuickAdapter<StarBean, BaseViewHolder> {

    /**
     * The direction is fixed for each adapter, so a screen showing both lists needs two adapters.
     */
    private final boolean isMyLike;

    /**
     * @param isMyLike true for the moments the member liked, false for the likes the member got
     */
    public StarAdapter(boolean isMyLike) {
        super(R.layout.rv_item_star);
        this.isMyLike = isMyLike;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarBean item) {
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), avatarIv);
        helper.setText(R.id.nickname_tv, item.getNickname());
        helper.setText(R.id.desc_tv, isMyLike ? "你赞了TA的动态" : "赞了你的动态");
        // The time text comes from TimeUtils.getChatTime applied to the record's createTime.
        helper.setText(R.id.time_tv, TimeUtils.getChatTime(item.getCreateTime()));
    }
}
