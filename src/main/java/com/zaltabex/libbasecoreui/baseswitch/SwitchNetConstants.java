package com.zaltabex.libbasecoreui.baseswitch;

/**
 * Addresses of the app's back-end, taken from the setting app.server.url.
 */
public class SwitchNetConstants {
    public static String baseUrl = System.getProperty("app.server.url", "http://localhost:18089/");
    public static String baseVideoUrl = baseUrl;
}
