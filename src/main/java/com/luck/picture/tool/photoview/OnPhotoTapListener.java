package com.luck.picture.tool.photoview;

import android.widget.ImageView;

/**
 * 单击图片的回调
 */
public interface OnPhotoTapListener {

    /**
     * @param view 被点击的 ImageView
     * @param x    点击位置在图片宽度上的比例，0..1
     * @param y    点击位置在图片高度上的比例，0..1
     */
    void onPhotoTap(ImageView view, float x, float y);
}
