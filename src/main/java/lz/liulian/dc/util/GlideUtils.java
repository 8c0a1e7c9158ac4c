package lz.liulian.dc.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import lz.liulian.dc.R;
import social.common.utils.GlideUtil;

/**
 * Glide loads for avatars, photos and covers, with the empty-picture image while loading and on
 * failure.
 */
public class GlideUtils {
    /**
     * Side in pixels of the reduced copies loadLowAvatar shows in photo grids.
     */
    private static final int LOW_SIZE = 200;

    public static void loadAvatar(String url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(R.mipmap.icon_pic_empty)
                .error(R.mipmap.icon_pic_empty).into(imageView);
    }

    /**
     * @param size the image is decoded at most size x size pixels
     */
    public static void loadAvatar(String url, int size, ImageView imageView) {
        Glide.with(imageView).load(url).override(size, size).placeholder(R.mipmap.icon_pic_empty)
                .error(R.mipmap.icon_pic_empty).into(imageView);
    }

    public static void loadLowAvatar(String url, ImageView imageView) {
        loadAvatar(url, LOW_SIZE, imageView);
    }

    /**
     * Decodes at the image's own size, not the view's.
     */
    public static void loadOriginalAvatar(String url, ImageView imageView) {
        loadAvatar(url, Target.SIZE_ORIGINAL, imageView);
    }

    public static void loadBlurAvatar(String url, ImageView imageView) {
        GlideUtil.displayWithBlur(imageView, url, 25, 4);
    }

    public static void loadImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * url is the cover picture saved with the video.
     */
    public static void loadVideoCover(String url, ImageView imageView) {
        loadAvatar(url, imageView);
    }
}
