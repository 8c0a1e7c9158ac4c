/*
 * Banner adapter that shows each image URL as a full-size, center-cropped ImageView with a blurred
 * load. Holders are created in onCreateHolder and filled in onBindView.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import lz.liulian.dc.util.GlideUtils;

public class VoicePhotoAdapter extends BannerAdapter<String, VoicePhotoAdapter.ImageHolder> {

    public VoicePhotoAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page view is created in code as a bare ImageView with no layout file.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // MATCH_PARENT on both sides makes each image fill the banner page.
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        //圖片加载
        GlideUtils.loadBlurAvatar(data, holder.imageView);

    }

    public static class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // Casts the root view, so this holder only works with a view that is itself an
            // ImageView, as onCreateHolder provides.
            imageView = (ImageView) view;
        }
    }

}
