/*
 * Drives MusicPlayerService only through onStartCommand intents whose "action" extra is init,
 * play, pause, rePlay or release. The test tracks every MediaPlayer created, through the shadow
 * create listener, and every completion callback. After each command the main looper runs, so
 * prepare, completion and error callbacks fire before the asserts. Time is advanced with idleFor,
 * so positions and completions follow from the registered media lengths.
 */
package com.zaltabex.module_home.test.service

import android.content.Intent
import android.os.Looper
import org.robolectric.RobolectricTestRunner
import com.zaltabex.module_home.test.interfaces.OnPlayCompleteListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicPlayerServiceTest {
    private val url = "http://localhost:18089/media/audio_1.mp3"
    private val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
    /**
     * Filled by the create listener in init, so its size counts how many players the service has
     * made.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * Raised by the completion listener, which fires both on a normal end and on a playback
     * failure.
     */
    private var completed = 0

    init {
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        service.onPlayCompleteListener = OnPlayCompleteListener { completed++ }
    }

    private fun send(action: String, musicUrl: String = "") {
        // Sends the action and url as extras with start id 1, then idles the main looper so posted
        // callbacks run.
        service.onStartCommand(Intent().putExtra("action", action).putExtra("musicUrl", musicUrl), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun eachActionDrivesTheOnePlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), MediaInfo(60000, 0))
        send("init")
        send("init")
        // A second init reuses the existing player rather than creating another.
        assertEquals(1, players.size)
        assertFalse(service.isPlaying)
        assertEquals(0, service.duration)

        send("play", url)
        assertTrue(service.isPlaying)
        assertEquals(60000, service.duration)
        advance(3000)
        assertEquals(3000, service.currentPosition)

        send("pause")
        advance(1000)
        assertFalse(service.isPlaying)
        // While paused, 1000 ms of looper time leaves the position at 3000.
        assertEquals(3000, service.currentPosition)

        send("rePlay")
        assertTrue(service.isPlaying)
        // 3000 ms played plus 57000 ms more reaches the 60000 ms length, so completion fires once.
        advance(57000)
        assertEquals(1, completed)
        assertFalse(service.isPlaying)

        // Playing again after completion reuses the same player and starts from 0.
        send("play", url)
        assertEquals(1, players.size)
        assertTrue(service.isPlaying)
        assertEquals(0, service.currentPosition)

        // Release ends the player and stops the service; the next play must then create a second
        // player.
        send("release")
        assertEquals(State.END, players[0].state)
        assertFalse(service.isPlaying)
        assertEquals(0, service.currentPosition)
        assertTrue(shadowOf(service).isStoppedBySelf)
        send("play", url)
        assertEquals(2, players.size)
        assertTrue(service.isPlaying)
    }

    @Test
    fun pauseWhilePreparingKeepsThePlayerPaused() {
        // A 500 ms preparation delay makes the pause arrive while the player is still preparing;
        // it must stay paused once prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), MediaInfo(60000, 500))
        send("play", url)
        send("pause")
        advance(1000)
        assertFalse(service.isPlaying)
        assertEquals(60000, service.duration)
        send("rePlay")
        assertTrue(service.isPlaying)
    }

    @Test
    fun errorsAreReportedNotThrown() {
        val missing = "http://localhost:18089/media/missing.mp3"
        // Makes opening this url throw, so play fails at once.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), IOException("cannot open"))
        send("play", missing)
        assertEquals("音频播放失败", ShadowToast.getTextOfLatestToast())
        // The failure is reported with a toast and counted as a completion.
        assertEquals(1, completed)
        send("rePlay")
        assertFalse(service.isPlaying)

        val info = MediaInfo(60000, 0)
        // Schedules an error 1000 ms into playback; after advancing 2000 ms, the second failure
        // raises the completion count to 2.
        info.scheduleErrorAtOffset(1000, 1, -1004)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info)
        // Clears earlier toasts so the check below can only see the second failure's toast.
        ShadowToast.reset()
        send("play", url)
        advance(2000)
        assertEquals("音频播放失败", ShadowToast.getTextOfLatestToast())
        assertEquals(2, completed)
        assertFalse(service.isPlaying)
    }
}
