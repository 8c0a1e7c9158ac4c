/*
 * Keeps the images picked in the current selection as an ordered list without duplicates. The grid
 * adds and removes items on taps and reads their 1-based positions for badges. The limit comes
 * from SelectionSpec's shared maxSelectable. File paths are resolved through PathUtils only when
 * asked for as strings.
 */
package com.fenlavel.dynamic.internal.data;

import android.content.Context;
import android.os.Bundle;

import com.fenlavel.dynamic.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选中的媒体，按选中顺序保存。
 */
public class SelectedItemCollection {

    private final Context mContext;
    private List<MediaItem> mItems = new ArrayList<>();

    public SelectedItemCollection(Context context) {
        mContext = context;
    }

    /**
     * 开始一次新的选择
     */
    public void onCreate(Bundle savedInstanceState) {
        mItems = new ArrayList<>();
    }

    public boolean add(MediaItem item) {
        // Duplicates are refused, which keeps each item's position, and so its badge number,
        // unique.
        if (mItems.contains(item)) {
            return false;
        }
        return mItems.add(item);
    }

    public boolean remove(MediaItem item) {
        return mItems.remove(item);
    }

    public boolean isSelected(MediaItem item) {
        return mItems.contains(item);
    }

    /**
     * 选中的序号，从 1 开始；未选中返回 0
     */
    public int checkedNumOf(MediaItem item) {
        // indexOf gives -1 when the item is absent, so the result is 0; the third pick gives 2 + 1
        // = 3.
        return mItems.indexOf(item) + 1;
    }

    public boolean maxSelectableReached() {
        // With the default limit of 1, a single pick already reaches the maximum.
        return mItems.size() >= SelectionSpec.INSTANCE.maxSelectable;
    }

    /**
     * 已选列表的副本，遍历时可以安全地 remove
     */
    public List<MediaItem> asList() {
        return new ArrayList<>(mItems);
    }

    /**
     * 已选文件的路径；媒体库没有给出路径的，解析一次后记在 item 上
     */
    public List<String> asListOfString() {
        List<String> paths = new ArrayList<>();
        for (MediaItem item : mItems) {
            if (item.getPath() == null) {
                item.setPath(PathUtils.getPath(mContext, item.getUri()));
            }
            if (item.getPath() != null) {
                paths.add(item.getPath());
            }
        }
        return paths;
    }

    public int count() {
        return mItems.size();
    }

    public boolean isNotEmpty() {
        return !mItems.isEmpty();
    }
}
