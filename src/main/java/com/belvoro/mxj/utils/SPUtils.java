package com.belvoro.mxj.utils;

import android.content.Context;

/**
 * String settings read and written through a given context, in the same file as
 * SharedPreferenceUtil (companyId saved at login is read here too).
 */
public class SPUtils {

    public static String getPreference(Context context, String key) {
        return SharedPreferenceUtil.getPreferences(context).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        SharedPreferenceUtil.getPreferences(context).edit().putString(key, value).apply();
    }

    public static void removePreference(Context context, String key) {
        SharedPreferenceUtil.getPreferences(context).edit().remove(key).apply();
    }
}
