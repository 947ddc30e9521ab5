package com.brarivo.gobackdoor.utils;

import android.util.Log;

/** Log lines under the app's tag, or under the given one. */
public class L {

    private static final String TAG = "gobackdoor";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
