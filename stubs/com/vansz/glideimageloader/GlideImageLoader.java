// Stand-in for glideimageloader (com.vansz.glideimageloader.GlideImageLoader), not served under this
// package: Transferee's image loader over Glide 4.
package com.vansz.glideimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hitomi.tilibrary.loader.ImageLoader;

/**
 * Loads url via Glide into imageView with the placeholder and error images, running done on
 * failure or success; returning false lets Glide still set the drawable.
 */
public class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void showImage(String url, ImageView imageView, int placeholder, int error, final Runnable done) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        done.run();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        done.run();
                        return false;
                    }
                })
                .into(imageView);
    }
}
