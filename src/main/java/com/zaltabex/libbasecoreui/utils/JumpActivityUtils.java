/*
 * Starts activities with a plain explicit intent and no extras; the about-us shortcut passes
 * AboutUsActivity to the same helper.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.Intent;

import com.zaltabex.libbasecoreui.ui.AboutUsActivity;

public class JumpActivityUtils {
    public static void goNormalActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void goAboutUsActivity(Context context) {
        goNormalActivity(context, AboutUsActivity.class);
    }
}
