/*
 * Supplies the pages of a banner carousel. Each page is a rounded-corner image view built in code
 * and filled from the banner's URL. updateData replaces the displayed list and redraws every page.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bean.BannerBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.util.GlideUtils;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.ImageHolder> {
    private Context context;
    /**
     * The 12 dp corner radius is converted to pixels once per adapter.
     */
    private final int corner = ConvertUtils.dp2px(12);

    public HomeBannerAdapter(Context context, List<BannerBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated: the page view is built directly, and ImageHolder relies on it
        // being an ImageView.
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOval(false);
        imageView.setCornerRadius(corner);
        // Fills the banner page, with 10 dp start and end margins that inset the rounded image
        // from the page edges.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginStart(ConvertUtils.dp2px(10));
        params.setMarginEnd(ConvertUtils.dp2px(10));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // position and size are not needed, because every page just loads its own banner URL.
        GlideUtils.loadAvatar(data.getBannerUrl(), holder.imageView);
    }

    public void updateData(List<BannerBean> data) {
        // Copies into a new list, so later changes to the caller's list do not change what the
        // banner shows. A null argument throws on addAll.
        mDatas = new ArrayList<>();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast holds only because onCreateHolder always passes a RoundedImageView.
            this.imageView = (ImageView) view;
        }
    }
}
