/*
 * Feeds a banner with photo URLs. onCreateHolder builds a bare ImageView that fills the page and
 * crops to its centre. onBindView loads the URL for each position into it through
 * GlideUtils.loadOriginalAvatar. The holder's item view is that ImageView itself.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import lz.liulian.dc.util.GlideUtils;

/**
 * Banner of a member's photos (avatar first), each page a full-size centre-cropped image.
 */
public class UserInfoPhotoBannerAdapter extends BannerAdapter<String, UserInfoPhotoBannerAdapter.PhotoHolder> {

    public UserInfoPhotoBannerAdapter(List<String> photoUrls) {
        super(photoUrls);
    }

    @Override
    public PhotoHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the image fill the banner page; CENTER_CROP then
        // scales it to cover the page and cuts off what overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoHolder(imageView);
    }

    @Override
    public void onBindView(PhotoHolder holder, String url, int position, int size) {
        GlideUtils.loadOriginalAvatar(url, holder.imageView);
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PhotoHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes an ImageView.
            imageView = (ImageView) view;
        }
    }
}
