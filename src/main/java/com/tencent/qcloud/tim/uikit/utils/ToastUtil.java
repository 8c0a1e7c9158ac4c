/*
 * Builds a long toast on the application context and posts it to the main thread, so callers need
 * no Activity.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Toasts from any thread.
 */
public class ToastUtil {

    public static void toastLongMessage(final String message) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show());
    }
}
