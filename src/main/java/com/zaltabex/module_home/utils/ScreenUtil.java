/*
 * Converts dp to pixels by screen density, rounding to the nearest pixel: 10 dp at density 2.75
 * gives 28.
 */
package com.zaltabex.module_home.utils;

import android.content.Context;

public class ScreenUtil {

    // dp转px
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
