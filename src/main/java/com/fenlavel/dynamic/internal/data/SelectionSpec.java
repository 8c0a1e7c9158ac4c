/*
 * Holds one process-wide set of picker options in a singleton whose public fields callers write
 * directly. reset restores the defaults (one image, the Charles theme, free orientation, a Glide
 * loader, no progress count) and runs once at construction.
 */
package com.fenlavel.dynamic.internal.data;

import android.content.pm.ActivityInfo;

import com.fenlavel.dynamic.R;
import com.fenlavel.dynamic.engine.impl.GlideEngine;

/**
 * 当前一次选择的配置，由 {@link com.fenlavel.dynamic.Charles} 填写，选择页读取。
 */
public final class SelectionSpec {

    public static final SelectionSpec INSTANCE = new SelectionSpec();

    public int maxSelectable;
    public int themeId;
    public int orientation;
    public GlideEngine imageEngine;
    public boolean showProgressRate;

    private SelectionSpec() {
        reset();
    }

    /**
     * 恢复默认值，每次开始新的选择时调用
     */
    public void reset() {
        maxSelectable = 1;
        themeId = R.style.Charles;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        imageEngine = new GlideEngine();
        showProgressRate = false;
    }

    public boolean needOrientationRestriction() {
        // True once a caller sets any fixed orientation, since reset leaves it unspecified.
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * 已选数量是否连同上限一起显示，例如 "已选(2/3)"
     */
    public boolean isShowProgressRate() {
        return showProgressRate;
    }
}
