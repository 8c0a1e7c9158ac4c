package com.tencent.qcloud.tim.uikit.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

/**
 * Remembers how tall the soft keyboard was the last time it showed, so panels that take its
 * place (the topic panel) get the same height.
 */
public class SoftKeyBoardUtil {

    /**
     * Used until the keyboard has been seen once.
     */
    private static final int DEFAULT_HEIGHT_DP = 260;
    private static int sHeight;

    /**
     * Measures the keyboard whenever the window of view lays out: the part of the window it
     * covers, when that is more than a fifth of it (less is a navigation bar).
     */
    public static void watchSoftKeyBoardHeight(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            view.getWindowVisibleDisplayFrame(visible);
            int windowHeight = view.getRootView().getHeight();
            int covered = windowHeight - visible.bottom;
            if (covered > windowHeight / 5) {
                sHeight = covered;
            }
        });
    }

    /**
     * The last measured keyboard height in pixels, or 260dp before any was measured.
     */
    public static int getSoftKeyBoardHeight() {
        if (sHeight > 0) {
            return sHeight;
        }
        return (int) (DEFAULT_HEIGHT_DP * Resources.getSystem().getDisplayMetrics().density);
    }
}
