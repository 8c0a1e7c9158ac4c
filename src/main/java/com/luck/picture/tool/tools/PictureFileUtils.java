/*
 * Keeps the picker's working files in one picture_selector folder under the app cache directory,
 * created on demand; deleteAllCacheDirFile lists it through getCacheDir, so clearing also
 * recreates the folder if it was missing.
 */
package com.luck.picture.tool.tools;

import android.content.Context;

import java.io.File;

/**
 * 选择器缓存文件工具
 */
public class PictureFileUtils {

    private static final String CACHE_DIR = "picture_selector";

    private PictureFileUtils() {
    }

    /**
     * 选择器拷贝、裁剪、压缩出的文件所在目录
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 删除选择器留在缓存目录里的全部文件
     */
    public static void deleteAllCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only plain files are deleted; subfolders are kept.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
