/*
 * Shows each VoiceBean's photo, blurred, as the background image of a row.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;

import com.bean.VoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

public class VoiceBgAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    public VoiceBgAdapter() {
        super(R.layout.rv_item_voice_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        ImageView bgView = helper.getView(R.id.bg_view);
        // Blurring is done inside the GlideUtils helper; only the photo URL and target view are
        // passed.
        GlideUtils.loadBlurAvatar(item.getPhoto(), bgView);
    }

}
