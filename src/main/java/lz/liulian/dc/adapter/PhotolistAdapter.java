/*
 * Loads each PhotoBean's photoPath into photo_iv through GlideUtils.loadLowAvatar. The caller
 * chooses the item layout, which must contain photo_iv.
 */
package lz.liulian.dc.adapter;

import com.bean.PhotoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 照片 列表适配器
 */

public class PhotolistAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public PhotolistAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        RoundedImageView rivPhoto = helper.getView(R.id.photo_iv);
        GlideUtils.loadLowAvatar(item.getPhotoPath(), rivPhoto);

    }
}
