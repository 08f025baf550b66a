/*
 * Owns a single MediaPlayer, created on demand, and drives it from the action extra of each start
 * command. prepared marks when the player can be queried or started, and startWhenPrepared records
 * whether playback should begin once the asynchronous prepare finishes. Bound clients get the
 * service object through PlayerBinder, which lets them read position and duration and set the
 * completion and buffering listeners.
 */
package com.zaltabex.module_home.test.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.module_home.test.interfaces.OnMusicBufferingListener
import com.zaltabex.module_home.test.interfaces.OnPlayCompleteListener

/**
 * One MediaPlayer driven by the "action" extra (init, play with "musicUrl", rePlay, pause, release).
 * Screens that follow playback bind to it.
 */
class MusicPlayerService : Service() {
    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private var startWhenPrepared = false
    var onPlayCompleteListener: OnPlayCompleteListener? = null
    var onMusicBufferingListener: OnMusicBufferingListener? = null

    /**
     * These read 0 or false until preparation completes, so a polling client sees zeros while a
     * track loads.
     */
    val currentPosition: Int get() = if (prepared) mediaPlayer!!.currentPosition else 0
    val duration: Int get() = if (prepared) mediaPlayer!!.duration else 0
    val isPlaying: Boolean get() = prepared && mediaPlayer!!.isPlaying

    inner class PlayerBinder : Binder() {
        val service: MusicPlayerService get() = this@MusicPlayerService
    }

    override fun onBind(intent: Intent?): IBinder = PlayerBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getStringExtra("action")) {
            "init" -> initPlayer()
            "play" -> play(intent.getStringExtra("musicUrl") ?: "")
            "rePlay" -> {
                startWhenPrepared = true
                // Before preparation finishes this only sets the flag, and the prepared listener
                // then starts playback. For example, play, pause and rePlay in quick succession
                // still end with the track playing.
                if (prepared) mediaPlayer!!.start()
            }
            "pause" -> {
                startWhenPrepared = false
                if (isPlaying) mediaPlayer!!.pause()
            }
            "release" -> release()
        }
        return START_NOT_STICKY
    }

    private fun initPlayer(): MediaPlayer = mediaPlayer ?: MediaPlayer().also {
        it.setOnPreparedListener { player ->
            prepared = true
            if (startWhenPrepared) player.start()
        }
        it.setOnCompletionListener { onPlayCompleteListener?.onPlayComplete() }
        it.setOnBufferingUpdateListener { _, percent -> onMusicBufferingListener?.onMusicBuffering(percent) }
        it.setOnErrorListener { _, what, extra ->
            reportError("$what, $extra")
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener; reportError notifies the client itself.
            true
        }
        mediaPlayer = it
    }

    private fun play(musicUrl: String) {
        val player = initPlayer()
        prepared = false
        startWhenPrepared = true
        try {
            // reset returns a reused player to the idle state, so setDataSource is allowed for the
            // next track.
            player.reset()
            player.setDataSource(musicUrl)
            player.prepareAsync()
        } catch (e: Exception) {
            reportError(e.toString())
        }
    }

    private fun reportError(error: String) {
        prepared = false
        LogUtils.e("Play sound onError: $error")
        Toast.makeText(this, "音频播放失败", Toast.LENGTH_SHORT).show()
        onPlayCompleteListener?.onPlayComplete()
    }

    private fun release() {
        // prepared is cleared before the player is dropped, so the getters stop touching it.
        prepared = false
        mediaPlayer?.release()
        mediaPlayer = null
        stopSelf()
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
