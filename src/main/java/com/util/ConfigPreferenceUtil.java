package com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings that outlive a login (channel, dialogs already shown, pending calls), in their
 * own SharedPreferences store.
 */
public class ConfigPreferenceUtil {
    private static final String PREFERENCE_NAME = "config_preference";
    private final SharedPreferences preferences;

    private ConfigPreferenceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light handle on the store; the system keeps one SharedPreferences per name, so every handle
     * sees the same values.
     */
    public static ConfigPreferenceUtil getInstance(Context context) {
        return new ConfigPreferenceUtil(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
