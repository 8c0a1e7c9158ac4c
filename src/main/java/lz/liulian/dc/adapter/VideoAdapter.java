/*
 * Lays out a grid of video tiles. Tile width is computed once from screen width, column count and
 * fixed dp spacing, and tile height is 4:3 to that width. An item of type 1 shows an add image,
 * and any other item loads its first-frame cover and shows a play icon. setEditMode switches
 * between showing delete buttons and review-status labels, clears every item's checked flag and
 * rebinds all rows.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bean.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.SystemUtils;

/**
 * 功能：我的视频列表
 */
public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private boolean isEditMode;//是否为编辑模式
    private boolean showStatus;//是否显示视频状态
    /**
     * The constructor overwrites this, so 2 is only the field default.
     */
    private int columnCount = 2;//每行条目数量
    /**
     * In dp, applied on both the left and the right of the grid.
     */
    private int margin = 15;//控件左右边距
    /**
     * In dp, one gap between each pair of neighbouring columns.
     */
    private int pading = 10;//条目之间的间距
    private int viewSize;//条目控件的实际宽度

    public VideoAdapter(Context context, int columnCount, boolean showStatus) {
        super(R.layout.rv_item_photo);
        // viewSize is the screen width minus two margins and columnCount - 1 gaps, divided by
        // columnCount. For a 1080px screen at density 3 with 2 columns: (1080 - 90 - 30) / 2 =
        // 480px. columnCount must be at least 1, or this division fails.
        this.columnCount = columnCount;
        //计算条目控件的实际宽度
        viewSize = (SystemUtils.getDisplayWidth(context)
                - (DpPxConversion.dp2px(context, margin) * 2)
                - (DpPxConversion.dp2px(context, pading) * (columnCount - 1))) / columnCount;
        this.showStatus = showStatus;
        // Registers watch_tv so its clicks reach the adapter's child-click listener.
        addChildClickViewIds(R.id.watch_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView deleteImageView = (ImageView) helper.getView(R.id.delete_iv);
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.photo_iv);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.content_layout);

        //设置条目的大小
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = viewSize;
        // A width of 480 gives a height of 640.
        layoutParams.height = viewSize * 4 / 3;
        relativeLayout.setLayoutParams(layoutParams);

        // Type 1 is not a video tile: the status label, play icon and delete button are hidden,
        // and only the add image is drawn.
        if (item.getItemType() == 1) {
            helper.setVisible(R.id.status_tv, false);
            helper.setVisible(R.id.play_iv, false);
            deleteImageView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_video_add);
        } else {
            helper.setVisible(R.id.play_iv, true);
            GlideUtils.loadVideoCover(item.getVideoFirstPhotoUrl(), imageView);
            //显示状态跟编辑模式只有一个可以显示
            if (isEditMode) {
                helper.setVisible(R.id.status_tv, false);
                deleteImageView.setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.status_tv, true);
                deleteImageView.setVisibility(View.GONE);
            }

            // Runs after the edit-mode branch, so for verify values 0, 1 and 2 it decides whether
            // the status label shows. Any other value keeps what edit mode set.
            if (showStatus) {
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

    //进入或退出编辑模式
    public void setEditMode(boolean isEditMode) {
        // Checked flags are cleared on both entering and leaving edit mode, so no selection
        // survives a mode change.
        List<VideoBean> dataList = getData();
        if (dataList != null && !dataList.isEmpty()) {
            for (VideoBean data : dataList) {
                data.setChecked(false);
            }
        }
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }
}
