// Stand-in for Transferee (com.hitomi.tilibrary.transfer.Transferee), not served under this package: a
// full-screen dialog that pages through the config's images; a tap on an image closes it.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.vansz.glideimageloader.GlideImageLoader;

import java.util.List;

/**
 * A plain full-screen dialog around a ViewPager of unzoomable images, without the library's
 * animated transition from the thumbnail or its zoom gestures. show does nothing when the config
 * is missing or empty, or when the dialog is already showing. hideThumb keeps at most one
 * thumbnail hidden and shows it again on page change or dismissal.
 */
public class Transferee {
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;
    private View hiddenThumb;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config == null || config.sourceUrlList.isEmpty() || (dialog != null && dialog.isShowing())) {
            return;
        }
        final TransferConfig shown = config;
        final List<String> urls = shown.sourceUrlList;
        final ImageLoader loader = shown.imageLoader != null ? shown.imageLoader : GlideImageLoader.with(context);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(context);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> destroy());
                page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                final View progress = shown.progressIndicator != null ? shown.progressIndicator.attach(page) : null;
                loader.showImage(urls.get(position), imageView, shown.missPlaceHolder, shown.errorPlaceHolder, () -> {
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int index = Math.max(0, Math.min(shown.nowThumbnailIndex, urls.size() - 1));
        pager.setCurrentItem(index, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                hideThumb(shown, position);
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.setOnDismissListener(d -> hideThumb(shown, -1));
        hideThumb(shown, index);
        dialog.show();
    }

    /** With enableHideThumb, the thumbnail of the image on screen is hidden and the one before shown again. */
    private void hideThumb(TransferConfig shown, int index) {
        if (hiddenThumb != null) {
            hiddenThumb.setVisibility(View.VISIBLE);
            hiddenThumb = null;
        }
        if (shown.enableHideThumb && index >= 0) {
            hiddenThumb = shown.getThumbnail(index);
            if (hiddenThumb != null) {
                hiddenThumb.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** Closes the viewer if it is open. */
    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
