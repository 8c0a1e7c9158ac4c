/*
 * Provides a static helper that detaches a view from its parent so it can join another parent. A
 * null view, or one whose parent is not a ViewGroup, is left unchanged.
 */
package com.yuyue.tiktok;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 短视频模块的视图工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 把 View 从它的父布局中移除，好加入另一个父布局
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
