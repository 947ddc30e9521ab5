/*
 * Thin wrapper over one private SharedPreferences file named config. Each getter returns the
 * stored value or the given default, and each setter writes one key.
 */
package com.brarivo.gobackdoor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings: the user's identity, tokens, caches and choices. */
public class SP {

    private static final String FILE = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply returns at once and writes to disk in the background. A read right after still
        // sees the new value from memory.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * There is no matching getInt here. Reading the same key as another type, such as with
     * getLong, throws ClassCastException.
     */
    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
