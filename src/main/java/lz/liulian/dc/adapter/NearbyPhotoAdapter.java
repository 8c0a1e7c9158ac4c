/*
 * Loads each PhotoBean's photoPath into photo_iv of rv_item_nearby_photo through
 * GlideUtils.loadLowAvatar, with no other state or listeners.
 */
package lz.liulian.dc.adapter;

import com.bean.PhotoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 附近照片 适配器
 */

public class NearbyPhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {
    public NearbyPhotoAdapter() {
        super(R.layout.rv_item_nearby_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        RoundedImageView rivPhoto = helper.getView(R.id.photo_iv);
        GlideUtils.loadLowAvatar(item.getPhotoPath(), rivPhoto);
    }
}
