/*
 * Stand-in for dkplayer's VideoView (a video renderer, not served here): a FrameLayout that keeps
 * the URL and a playing/paused state; release clears them; it handles no back press.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private String url;
    private boolean started;
    private boolean playing;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(StandardVideoController controller) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        started = url != null;
        playing = started;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = started;
    }

    public void release() {
        url = null;
        started = false;
        playing = false;
    }

    public boolean onBackPressed() {
        return false;
    }
}
