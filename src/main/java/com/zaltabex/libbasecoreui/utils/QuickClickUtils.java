package com.zaltabex.libbasecoreui.utils;

import android.os.SystemClock;

public class QuickClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 800;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True for a click that comes less than MIN_CLICK_DELAY_TIME after the last accepted one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastClickTime && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
