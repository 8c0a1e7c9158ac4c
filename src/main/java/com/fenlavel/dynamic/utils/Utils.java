package com.fenlavel.dynamic.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public final class Utils {

    private Utils() {
    }

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
