package lz.liulian.dc.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Shows toasts on the main thread from any thread. A new toast replaces the one still showing.
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showToastLong(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    /**
     * A short toast in the middle of the screen.
     */
    public static void showMessage(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    private static void show(final String msg, final int duration, final boolean center) {
        // Empty messages, e.g. a missing server message, show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(msg, duration, center));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getApp(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
