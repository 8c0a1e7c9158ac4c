package lz.liulian.dc.util;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.vansz.glideimageloader.GlideImageLoader;

import java.util.List;

import lz.liulian.dc.R;

/**
 * Full-screen image viewer settings: Glide loading, a pie progress and the empty-picture image.
 */
public class TransferConfigUtils {

    /**
     * One image, opened from imageView.
     */
    public static TransferConfig init(ImageView imageView, String url) {
        return builder(imageView).bindImageView(imageView, url);
    }

    /**
     * The urls' images, opened from the views with imageId in the list's items; urls is read when
     * the viewer opens.
     */
    public static TransferConfig init(RecyclerView recyclerView, int imageId, List<String> urls) {
        return builder(recyclerView)
                .setSourceUrlList(urls)
                .bindRecyclerView(recyclerView, imageId);
    }

    private static TransferConfig.Builder builder(View view) {
        return TransferConfig.build()
                .enableHideThumb(true)
                .setImageLoader(GlideImageLoader.with(view.getContext()))
                .setMissPlaceHolder(R.mipmap.icon_pic_empty)
                .setErrorPlaceHolder(R.mipmap.icon_pic_empty)
                .setProgressIndicator(new ProgressPieIndicator());
    }
}
