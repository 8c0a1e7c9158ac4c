/*
 * Lists favorited voice clips, showing each one's avatar, nickname and duration in seconds from a
 * string resource.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;

import com.bean.VoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

public class MyFavoriteVoiceAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {
    public MyFavoriteVoiceAdapter() {
        super(R.layout.rv_item_my_favorite_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nick_name_tv, item.getNickname());
        // The duration is inserted into the string resource's format placeholder as it is.
        helper.setText(R.id.duration_tv,
                getContext().getString(R.string.str_record_seconds, item.getDuration()));
    }
}
