/*
 * Callback that reports a music buffering amount as an int.
 */
package com.zaltabex.module_home.test.interfaces;

public interface OnMusicBufferingListener {
    public void onMusicBuffering(int buffering);
}
