// Stand-in for Transferee (com.hitomi.tilibrary.transfer.TransferConfig), not served under this
// package: which images the viewer shows, where it starts, and the thumbnails they open from.
package com.hitomi.tilibrary.transfer;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {
    List<String> sourceUrlList = new ArrayList<>();
    int nowThumbnailIndex;
    int missPlaceHolder;
    int errorPlaceHolder;
    boolean enableHideThumb;
    ImageLoader imageLoader;
    ProgressPieIndicator progressIndicator;
    private ImageView imageView;
    private RecyclerView recyclerView;
    private int imageId;

    public static Builder build() {
        return new Builder();
    }

    /** The index in the url list the viewer opens on. */
    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    /** The thumbnail the image at index was opened from, or null when it is not on screen. */
    View getThumbnail(int index) {
        if (imageView != null) {
            return index == 0 ? imageView : null;
        }
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View item = recyclerView.getLayoutManager().findViewByPosition(index);
            return item == null ? null : item.findViewById(imageId);
        }
        return null;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        /** The list is read when the viewer opens, so later changes to it are seen. */
        public Builder setSourceUrlList(List<String> sourceUrlList) {
            config.sourceUrlList = sourceUrlList;
            return this;
        }

        /** true hides the thumbnail while the viewer shows its image. */
        public Builder enableHideThumb(boolean enableHideThumb) {
            config.enableHideThumb = enableHideThumb;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** Shown while an image loads. */
        public Builder setMissPlaceHolder(int missPlaceHolder) {
            config.missPlaceHolder = missPlaceHolder;
            return this;
        }

        /** Shown when an image fails to load. */
        public Builder setErrorPlaceHolder(int errorPlaceHolder) {
            config.errorPlaceHolder = errorPlaceHolder;
            return this;
        }

        public Builder setProgressIndicator(ProgressPieIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        /** One image, opened from imageView. */
        public TransferConfig bindImageView(ImageView imageView, String sourceUrl) {
            config.imageView = imageView;
            config.sourceUrlList = new ArrayList<>();
            config.sourceUrlList.add(sourceUrl);
            return config;
        }

        /** The url list's images, opened from the views with imageId in recyclerView's items. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
