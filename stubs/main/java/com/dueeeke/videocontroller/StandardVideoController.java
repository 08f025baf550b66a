/*
 * Stand-in for dkplayer's StandardVideoController (player controls, not served here): it shows
 * nothing.
 */
package com.dueeeke.videocontroller;

import android.content.Context;

public class StandardVideoController {
    public StandardVideoController(Context context) {
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
    }
}
