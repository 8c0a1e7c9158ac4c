package lz.liulian.dc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The signed-in user's data (token, ids, profile, balances, settings), kept in its own
 * SharedPreferences store apart from the app-wide settings of the default SPUtils store.
 */
public class UserPreferenceUtil {
    private static final String PREFERENCE_NAME = "user_preference";

    private static SharedPreferences getPreferences() {
        return Utils.getApp().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Removes everything stored for the user; app-wide settings elsewhere stay.
     */
    public static void clear() {
        getPreferences().edit().clear().apply();
    }
}
