/*
 * Gives static access to one private SharedPreferences file named by FILE_NAME. preferences()
 * opens the file through the application instance, so the typed SaveData overloads and getters
 * need no context but do need MyApplication created first. getPreferences lets SPUtils reach the
 * same file through a given context. Writes use apply, which returns before the value reaches
 * disk.
 */
package com.belvoro.mxj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvoro.mxj.base.MyApplication;

/**
 * The app's saved settings and session (companyId, userId, AccessToken, baseUrl, isAgree, printer
 * addresses, switches, ...), all in one SharedPreferences file. A missing key reads as "", false,
 * 0 or 0f.
 */
public class SharedPreferenceUtil {

    /**
     * Renaming this file loses every saved value, since all reads and writes go through this name.
     */
    public static final String FILE_NAME = "mxj_config";

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        return getPreferences(MyApplication.getInstance());
    }

    public static void SaveData(String key, String value) {
        // apply updates the in-memory copy at once, so a read straight after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static void SaveData(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void SaveData(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void SaveData(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }

    /**
     * A value of another type stored under the same key makes a typed getter throw
     * ClassCastException.
     */
    public static String getStringData(String key) {
        return preferences().getString(key, "");
    }

    public static boolean getBooleanData(String key) {
        return preferences().getBoolean(key, false);
    }

    public static int getIntData(String key) {
        return preferences().getInt(key, 0);
    }

    public static float getFloatData(String key) {
        return preferences().getFloat(key, 0f);
    }
}
