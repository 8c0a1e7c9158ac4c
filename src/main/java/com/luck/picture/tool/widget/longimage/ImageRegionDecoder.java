package com.luck.picture.tool.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * 图片区域解码器接口
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     * 初始化解码器
     *
     * @param context Application context.
     * @param uri     图片文件uri.
     * @return 返回图片大小
     * @throws Exception 异常
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the texture. Dimensions of the region are specified by a rect and sample size.
     * The rect is defined from coordinates in the full size image loaded using init().
     *
     * @param sRect      区域rect
     * @param sampleSize 加载小图.
     * @return 返回加载的图片文件
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Whether the decoder is ready to decode regions.
     *
     * @return 解码器是否可用
     */
    boolean isReady();

    /**
     * Decoders should close any file locks and release any references here.
     */
    void recycle();
}
