/*
 * Each call fetches one private SharedPreferences file through the application context. apply
 * updates memory at once and writes to disk in the background.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Key-value store of the app, kept in SharedPreferences.
 */
public class MmkvUtils {
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static boolean get(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * Booleans are stored as booleans and everything else as its String.valueOf text, so 5 becomes
     * "5". A key must be read back with the matching get overload, because SharedPreferences
     * throws ClassCastException on a type mismatch.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
