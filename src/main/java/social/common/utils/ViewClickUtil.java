package social.common.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a click counts only when enough time has passed since the last
 * click that counted.
 */
public class ViewClickUtil {
    private static final long DEFAULT_INTERVAL = 1000;
    private static long lastClickTime;

    public static boolean isNonFastClick() {
        return isNonFastClick(DEFAULT_INTERVAL);
    }

    /**
     * @param interval the least time in ms between two clicks that count
     * @return true when this click counts; it then starts the next interval
     */
    public static synchronized boolean isNonFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // Only a later click within the interval is refused; a clock that has not moved or was
        // reset does not block.
        if (lastClickTime > 0 && now > lastClickTime && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
