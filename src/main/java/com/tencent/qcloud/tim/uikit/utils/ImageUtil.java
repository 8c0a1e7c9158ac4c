package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ImageUtil {

    /**
     * Shows a picture that was uploaded as a text file holding its Base64 encoding (see
     * AliOssUtil). The file is read and decoded off the main thread. The url is kept as the
     * view's tag, so a reused view only shows the picture it last asked for.
     */
    public static void displayWithEncryptBitmap(final ImageView imageView, final String url) {
        imageView.setTag(url);
        imageView.setImageDrawable(null);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                try (InputStream in = new URL(url).openStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        text.write(buffer, 0, n);
                    }
                }
                byte[] image = Base64.decode(text.toByteArray(), Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(image, 0, image.length);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null && url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }
}
