package com.luck.picture.tool.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 解码图片文件
 */
public interface ImageDecoder {

    /**
     * Decode and return the given image.
     * 返回给定的图片文件
     *
     * @param context Application context.
     * @param uri     图片的uri
     * @return 图片文件.
     * @throws Exception 如读取文件有失败的话应该抛出异常
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
