package lz.liulian.dc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import lz.liulian.dc.util.GlideUtils;

/**
 * Supplies banner pages from a list of image URL strings. onCreateHolder builds each page in code
 * as a RoundedImageView that fills the banner, with 2dp rounded corners and centre-crop scaling.
 * onBindView loads the page's URL through GlideUtils.loadAvatar. ImageHolder keeps the view as an
 * ImageView for binding.
 */
public class DynamicBannerAdapter extends BannerAdapter<String, DynamicBannerAdapter.ImageHolder> {

    /**
     * The corner radius is converted to px once per adapter and reused for every page.
     */
    private final int corner = ConvertUtils.dp2px(2);

    public DynamicBannerAdapter(List<String> models) {
        super(models);
    }

    @Override
    public DynamicBannerAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setOval(false);
        imageView.setCornerRadius(corner);
        // MATCH_PARENT in both directions makes each page cover the whole banner area.
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The position and size arguments are not used; each page depends only on its URL.
        GlideUtils.loadAvatar(data, holder.imageView);
    }


    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes in a RoundedImageView.
            this.imageView = (ImageView) view;
        }
    }


}
