/*
 * Shows short toasts. The one-argument form uses the application context, so it can be called
 * without an Activity.
 */
package com.brarivo.gobackdoor.utils;

import android.content.Context;
import android.widget.Toast;

import com.brarivo.gobackdoor.MyApplication;

/** Short toasts. */
public class T {

    public static void showShort(String msg) {
        showShort(MyApplication.mContext, msg);
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
