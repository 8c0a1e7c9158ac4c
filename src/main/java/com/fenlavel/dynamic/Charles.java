/*
 * Builder that configures and opens the moment-publishing screen or a video picker. from() wraps
 * the activity, and choose() resets the shared SelectionSpec.INSTANCE. The chained setters then
 * write into that same singleton, and forImageResult or forResult launches the screen for a
 * result. Because the launch Intent carries no extras, the settings reach the launched screen only
 * through the shared spec. choose() should therefore come before the setters, or values left by an
 * earlier flow stay in effect.
 */
package com.fenlavel.dynamic;

import android.app.Activity;
import android.content.Intent;

import com.fenlavel.dynamic.engine.impl.GlideEngine;
import com.fenlavel.dynamic.internal.data.SelectionSpec;
import com.fenlavel.dynamic.ui.ImageActivity;
import com.fenlavel.dynamic.ui.VideoPickActivity;

import java.lang.ref.WeakReference;

/**
 * 发布动态的入口：choose() 开始一次新的配置，链式设置后用 forImageResult 打开发布页，
 * 或用 forResult 选择一个视频（结果 Intent 带 "videoPath" 和封面 "imagePath"）。
 */
public final class Charles {

    /**
     * The activity is held weakly, so this builder does not keep a finished activity alive.
     */
    private final WeakReference<Activity> mActivity;
    /**
     * All Charles instances write to this one shared object, so two builders in use at once
     * overwrite each other's settings.
     */
    private final SelectionSpec mSpec = SelectionSpec.INSTANCE;

    private Charles(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static Charles from(Activity activity) {
        return new Charles(activity);
    }

    public Charles choose() {
        // Clears everything a previous configuration left in the singleton. Calling it after the
        // setters would wipe them.
        mSpec.reset();
        return this;
    }

    public Charles maxSelectable(int maxSelectable) {
        // Guards the lower bound: for example, maxSelectable(0) throws and maxSelectable(1) is
        // accepted. No upper bound is checked.
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mSpec.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * 是否显示 "已选(n/上限)"
     */
    public Charles progressRate(boolean showProgressRate) {
        mSpec.showProgressRate = showProgressRate;
        return this;
    }

    public Charles imageEngine(GlideEngine imageEngine) {
        mSpec.imageEngine = imageEngine;
        return this;
    }

    public Charles theme(int themeId) {
        mSpec.themeId = themeId;
        return this;
    }

    /**
     * @param orientation ActivityInfo.SCREEN_ORIENTATION_*，UNSPECIFIED 表示不限制
     */
    public Charles restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    /**
     * 打开发布动态页
     */
    public void forImageResult(int requestCode) {
        // If the activity has already been collected, nothing is started and no result will ever
        // arrive for requestCode.
        Activity activity = mActivity.get();
        if (activity != null) {
            // The Intent carries no extras, so the settings reach the new screen only through
            // mSpec.
            activity.startActivityForResult(new Intent(activity, ImageActivity.class), requestCode);
        }
    }

    /**
     * 选择一个视频，结果在 onActivityResult 里
     */
    public void forResult(int requestCode) {
        // Same guard as forImageResult: a collected activity means the picker is silently not
        // opened.
        Activity activity = mActivity.get();
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, VideoPickActivity.class), requestCode);
        }
    }
}
