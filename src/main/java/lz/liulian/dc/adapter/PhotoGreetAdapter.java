/*
 * Binds AccostBean entries as photo tiles. A status of "2" marks the add tile with a placeholder
 * image. Any other status loads content as the image; "1" then shows the delete icon and "0" shows
 * a 审核中 label. For other status values the label and delete icon keep whatever state the recycled
 * row had.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.AccostBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

public class PhotoGreetAdapter  extends BaseQuickAdapter<AccostBean, BaseViewHolder> {

    public PhotoGreetAdapter() {
        super(R.layout.rv_item_photo_greet);


    }

    @Override
    protected void convert(BaseViewHolder helper, AccostBean item) {
        ImageView deleteIv = helper.getView(R.id.delete_iv);
        RoundedImageView rivPhoto = helper.getView(R.id.photo_iv);
        TextView tvStatus = helper.getView(R.id.status_tv);
        // Status "2" is the placeholder tile, so it hides both overlays.
        if (item.getStatus().equals("2")) {
            tvStatus.setVisibility(View.GONE);
            deleteIv.setVisibility(View.GONE);
            rivPhoto.setImageResource(R.mipmap.ic_photo_add);
        } else {
            // The content field holds the image address that is passed to loadAvatar.
            GlideUtils.loadAvatar(item.getContent(), rivPhoto);
            if ("1".equals(item.getStatus())) {
                tvStatus.setVisibility(View.GONE);
                deleteIv.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.getStatus())) {
                tvStatus .setText("审核中");
                tvStatus. setVisibility(View.VISIBLE);
                deleteIv.setVisibility(View.GONE);

            }
        }
    }

}
