/*
 * Wraps one gallery image as its content Uri and an optional file path that can be filled in after
 * construction.
 */
package com.fenlavel.dynamic.internal.data;

import android.net.Uri;

/**
 * 相册里的一个媒体文件
 */
public class MediaItem {

    private final Uri uri;
    /**
     * 文件路径，媒体库没有给出时为 null
     */
    private String path;

    public MediaItem(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // Only the Uri counts, so two items with different or missing paths still match in list
        // lookups such as contains, indexOf and remove.
        return o instanceof MediaItem && uri.equals(((MediaItem) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
