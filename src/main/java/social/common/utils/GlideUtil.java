/*
 * Wraps Glide loads into ImageViews: plain, with a placeholder that also serves as the error
 * image, at a fixed size, or through a blur. One variant returns a builder for the caller to
 * finish. The blur shrinks the source and box-blurs it; radius and sampling feed equals, hashCode
 * and the disk-cache key, so each setting is cached separately.
 */
package social.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide loads for the call screens and the chat message views.
 */
public class GlideUtil {

    public static void display(ImageView imageView, String url) {
        // Glide.with(imageView) ties the request to the view's host lifecycle, and into replaces
        // any earlier request on the same view.
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void display(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * @param radius   blur radius in pixels of the scaled-down image
     * @param sampling the image is shrunk by this factor before blurring
     */
    public static void displayWithBlur(ImageView imageView, String url, int radius, int sampling) {
        Glide.with(imageView).load(url).transform(new BlurTransformation(radius, sampling)).into(imageView);
    }

    public static void displayWithSize(ImageView imageView, String url, int width, int height, int placeholder) {
        Glide.with(imageView).load(url).override(width, height)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * The request is returned unstarted, so the caller adds error images and listeners and ends
     * with into().
     */
    public static RequestBuilder<Drawable> loadWithSize(String url, int width, int height) {
        // Uses the application context from Utils.getApp, so the request is not tied to any
        // activity or fragment lifecycle.
        return Glide.with(Utils.getApp()).load(url).override(width, height);
    }

    /**
     * Shrinks the bitmap by the sampling factor, then runs a box blur twice over it, horizontally
     * and vertically.
     */
    private static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "social.common.utils.GlideUtil.BlurTransformation";
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            // Both values are raised to at least 1, so a zero sampling cannot divide by zero and
            // the blur always reaches at least one neighbour on each side.
            this.radius = Math.max(1, radius);
            this.sampling = Math.max(1, sampling);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Example: a 1080 × 720 source with sampling 4 gives a 270 × 180 bitmap; Math.max
            // keeps each side at least 1 when the source is smaller than the factor.
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas by 1/sampling draws the whole source into the small bitmap, and
            // the filter flag smooths the downscale.
            canvas.scale(1f / sampling, 1f / sampling);
            canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, width, height, true);
                boxBlur(pixels, width, height, false);
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }

        /**
         * Replaces each pixel by the mean of the pixels within radius along one line, channel by
         * channel, with a running sum; the edges are clamped.
         */
        private void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            int step = horizontal ? 1 : width;
            // On lines shorter than radius + 1 the radius shrinks to length − 1; for example,
            // radius 25 on a 10-pixel line gives r 9 and a count of 19.
            int r = Math.min(radius, length - 1);
            int count = 2 * r + 1;
            int[] line = new int[length];
            for (int l = 0; l < lines; l++) {
                int start = horizontal ? l * width : l;
                for (int i = 0; i < length; i++) {
                    line[i] = pixels[start + i * step];
                }
                int a = 0, red = 0, green = 0, blue = 0;
                // The first window is centred on pixel 0, with indices before the start clamped to
                // the first pixel; for r 2 it sums line[0] three times, plus line[1] and line[2].
                for (int i = -r; i <= r; i++) {
                    int p = line[Math.min(Math.max(i, 0), length - 1)];
                    // The unsigned shift keeps alpha in 0–255; the other channels are masked to
                    // 0–255.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                }
                for (int i = 0; i < length; i++) {
                    // Writes the current window's mean, then slides the window by adding the pixel
                    // entering at i + r + 1 and removing the one leaving at i − r, both clamped to
                    // the line. Because line holds the unchanged copy, these writes never feed
                    // into later sums.
                    pixels[start + i * step] = ((a / count) << 24) | ((red / count) << 16)
                            | ((green / count) << 8) | (blue / count);
                    int out = line[Math.max(i - r, 0)];
                    int in = line[Math.min(i + r + 1, length - 1)];
                    a += (in >>> 24) - (out >>> 24);
                    red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                    green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                    blue += (in & 0xff) - (out & 0xff);
                }
            }
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key text joins the class id with radius and sampling; radius 25 and sampling 4,
            // for example, add "25x4", so each setting gets its own disk-cache entry.
            messageDigest.update((ID + radius + "x" + sampling).getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                    && ((BlurTransformation) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            // Built from the same fields as equals, so equal transformations hash alike.
            return ID.hashCode() + radius * 1000 + sampling * 10;
        }
    }
}
