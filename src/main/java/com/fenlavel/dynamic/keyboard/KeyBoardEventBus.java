/*
 * Detects the soft keyboard for each activity by watching global layout passes of its decor view
 * and comparing the visible window frame with the root height. register attaches one listener per
 * activity and keeps it in a static map. unRegister detaches it and removes it; until then the map
 * holds a reference to the activity.
 */
package com.fenlavel.dynamic.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 监听 Activity 的软键盘：窗口可见区域比根视图矮了四分之一以上时视为键盘弹出。
 */
public final class KeyBoardEventBus {

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new HashMap<>();

    private KeyBoardEventBus() {
    }

    public static <T extends Activity & IKeyBoardCallback> void register(final T activity) {
        // A second register for the same activity is ignored, so it never gets two listeners.
        if (LISTENERS.containsKey(activity)) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mShown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decorView.getRootView().getHeight();
                // Example: root 2000 px and visible bottom 1200 give a gap of 800, which is above
                // 500, so shown; a zero root height counts as hidden.
                boolean shown = rootHeight > 0 && rootHeight - visible.bottom > rootHeight / 4;
                // Callbacks fire only when the state changes, not on every layout pass.
                if (shown == mShown) {
                    return;
                }
                mShown = shown;
                if (shown) {
                    activity.onKeyBoardShow();
                } else {
                    activity.onKeyBoardHidden();
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        LISTENERS.put(activity, listener);
    }

    public static <T extends Activity & IKeyBoardCallback> void unRegister(T activity) {
        ViewTreeObserver.OnGlobalLayoutListener listener = LISTENERS.remove(activity);
        if (listener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
