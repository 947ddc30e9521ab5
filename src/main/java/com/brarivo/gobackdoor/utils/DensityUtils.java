package com.brarivo.gobackdoor.utils;

import android.content.Context;

import com.brarivo.gobackdoor.MyApplication;

/**
 * dp 转 px. The overload without a Context uses the application context.
 */
public class DensityUtils {

    public static int dp2px(float dpValue) {
        return dp2px(MyApplication.mContext, dpValue);
    }

    public static int dp2px(Context context, int dpValue) {
        return dp2px(context, (float) dpValue);
    }

    private static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
