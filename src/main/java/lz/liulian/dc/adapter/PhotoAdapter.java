/*
 * Binds a grid of photo tiles: an "add" tile, normal photos, an edit mode that shows delete icons,
 * and optional review-status labels. The one-argument constructor sizes tiles for a 4-column grid
 * from the screen width; the other uses a fixed width given by the caller. setEditMode changes a
 * flag and rebinds every row, so convert reads both flags each time.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bean.PhotoBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 照片 适配器
 */

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {
    /**
     * Outer margin in dp, applied to both sides.
     */
    private int margin = 15;//dp
    /**
     * Gap in dp between neighbouring columns.
     */
    private int pading = 3;//dp
    private int columnCount = 4;//每行数量
    /**
     * Set only by the one-argument constructor, and used when isSetValue is false.
     */
    private int viewSize;
    /**
     * Defaults to 100dp; it sizes the tiles only when isSetValue is true.
     */
    private int width = ConvertUtils.dp2px(100);
    private boolean showStatus;
    private boolean isSetValue = false;

    private boolean isEditMode = false;

    /**
     * Computes viewSize = (screen − 2×15dp − 3×3dp) / 4 in pixels. On a 1080px screen at density
     * 3: 1080 − 90 − 27 = 963, and 963 / 4 = 240 with integer division. The data list passed up is
     * null.
     */
    public PhotoAdapter(boolean showStatus) {
        super(R.layout.rv_item_photo, null);
        int with = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(margin) * 2;
        with = with - ConvertUtils.dp2px(pading) * (columnCount - 1);
        viewSize = with / columnCount;
        this.showStatus = showStatus;
    }

    /**
     * Takes the tile width directly. It sizes the tiles only when isSetValue is true.
     */
    public PhotoAdapter(boolean showStatus, int width, boolean isSetValue) {
        super(R.layout.rv_item_photo, null);
        this.width = width;
        this.showStatus = showStatus;
        this.isSetValue = isSetValue;
    }

    /**
     * Rebinds all rows so delete icons and status labels follow the new mode.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    public boolean getEditMode() {
        return isEditMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        RelativeLayout rlContainer = (RelativeLayout) helper.getView(R.id.content_layout);
        ViewGroup.LayoutParams svLayoutParams = rlContainer.getLayoutParams();
        if (isSetValue) {
            svLayoutParams.width = width;
            svLayoutParams.height = width;
        } else {
            svLayoutParams.height = viewSize;
            svLayoutParams.width = viewSize;
        }

        rlContainer.setLayoutParams(svLayoutParams);

        ImageView deleteIv = helper.getView(R.id.delete_iv);
        RoundedImageView rivPhoto = helper.getView(R.id.photo_iv);
        // An itemType of 1 marks the add tile: a placeholder image with no status label and no
        // delete icon.
        if (item.getItemType() == 1) {
            helper.setVisible(R.id.status_tv, false);
            deleteIv.setVisibility(View.GONE);
            rivPhoto.setImageResource(R.mipmap.ic_photo_add);
        } else {
            GlideUtils.loadLowAvatar(item.getPhotoPath(), rivPhoto);
            // Edit mode shows the delete icon and hides the status label. The showStatus block
            // below runs afterwards and makes the final choice for status_tv.
            if (isEditMode) {
                helper.setVisible(R.id.status_tv, false);
                deleteIv.setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.status_tv, true);
                deleteIv.setVisibility(View.GONE);
            }
            if (showStatus) {
                // Review codes: "1" hides the label, "0" shows 审核中 and "2" shows 审核失败. Any other
                // value keeps the visibility from the edit-mode step. The literal comes first in
                // equals, so a null isVerify matches none of the codes.
                if ("1".equals(item.getIsVerify())) {
                    helper.setVisible(R.id.status_tv, false);
                } else if ("0".equals(item.getIsVerify())) {
                    helper.setVisible(R.id.status_tv, true);
                    helper.setText(R.id.status_tv, "审核中");
                } else if ("2".equals(item.getIsVerify())) {
                    helper.setVisible(R.id.status_tv, true);
                    helper.setText(R.id.status_tv, "审核失败");

                }
            } else {
                helper.setVisible(R.id.status_tv, false);
            }
        }
    }
}
