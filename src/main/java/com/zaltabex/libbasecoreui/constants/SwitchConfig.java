package com.zaltabex.libbasecoreui.constants;

/**
 * Functions unlocked in this run (through an ad or the purchase check); not stored.
 */
public class SwitchConfig {
    public static boolean KEY_ZHENG_VIDEO_AD = false;
    public static boolean KEY_QU_VIDEO_AD = false;
}
