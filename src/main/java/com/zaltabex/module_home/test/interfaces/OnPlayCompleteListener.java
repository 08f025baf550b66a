/*
 * Single no-argument callback, named for the end of playback.
 */
package com.zaltabex.module_home.test.interfaces;

public interface OnPlayCompleteListener {
    public void onPlayComplete();
}
