/*
 * Loads an image Uri into an ImageView as a square, center-cropped thumbnail through Glide.
 */
package com.fenlavel.dynamic.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用 Glide 加载相册缩略图
 */
public class GlideEngine {

    /**
     * 按 resize×resize 居中裁剪加载缩略图
     */
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // override sets the target size and centerCrop fills it. For example, resize 200 with a
        // 400×800 image scales it to 200×400 and keeps the middle 200×200.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).centerCrop())
                .into(imageView);
    }
}
