package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyStatusBarUtils {
    /**
     * Colours the status bar. With a see-through colour the screen is drawn under the bar (layouts
     * keep a StatusBarHeightView on top); a light colour gets dark status icons.
     */
    public static void setStatusBar(Activity activity, String color) {
        int value = Color.parseColor(color);
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(value);
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (Color.alpha(value) < 255) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
