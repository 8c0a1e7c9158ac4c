package lz.liulian.dc.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.util.ConfigPreferenceUtil;

import java.io.File;
import java.util.UUID;

/**
 * Device facts for request headers and layout sizes.
 */
public class SystemUtils {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/system/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su"};

    /**
     * The ANDROID_ID. Where the system gives none, a random id is made once and kept in the
     * config store, so the same install always sends the same id.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        ConfigPreferenceUtil config = ConfigPreferenceUtil.getInstance(context);
        deviceId = config.getString(Constants.DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            config.putString(Constants.DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /**
     * 手机型号, e.g. "Pixel 4".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return {width, height} of the display in pixels
     */
    public static int[] getDeviceWh(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * True when an su binary is present in one of the usual system places.
     */
    public static boolean hasRootPrivilege() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lights the screen and shows the activity above the lock screen, as an incoming call does.
     */
    public static void wakeUpAndUnlock(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
