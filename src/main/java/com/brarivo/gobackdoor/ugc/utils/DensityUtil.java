/*
 * Converts dp and sp sizes to whole pixels for the current screen, rounding to the nearest pixel
 * by adding 0.5 before the int cast.
 */
package com.brarivo.gobackdoor.ugc.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp 转 px
 */
public class DensityUtil {

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, int spValue) {
        // applyDimension also applies the user's font scale. For example, 14 sp at density 2 and
        // font scale 1.15 gives 32.2, which rounds to 32.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
