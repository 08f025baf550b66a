/*
 * Tests the voice practice screen against a MusicPlayerService that Robolectric builds and that is
 * registered as the bind target, so the activity and the test share one service object. open signs
 * in as a member, wires the binding, and routes with the level under VOICE_KEY. It then builds the
 * started intent into VoiceActivity and waits for VoicePlayModel to load the list. After each
 * playback tap the test calls deliverStarted before reading service state. Looper time is then
 * advanced to check the timer texts, the seek bar and the play-state icons.
 */
package com.zaltabex.module_home.test.activity

import com.zaltabex.testing.signIn
import android.content.ComponentName
import android.os.Looper
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.AudioDbEntity
import com.zaltabex.lib_data.entity.db.AudioDbEntityDao
import com.zaltabex.module_home.R
import com.zaltabex.module_home.deliverStarted
import com.zaltabex.module_home.model.VoicePlayModel
import com.zaltabex.module_home.row
import com.zaltabex.module_home.test.entity.TestClassify
import com.zaltabex.module_home.test.entity.VOICE_KEY
import com.zaltabex.module_home.test.entity.classifyTest
import com.zaltabex.module_home.test.service.MusicPlayerService
import com.zaltabex.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built and created per test instance so onBind can hand out its binder before the activity
     * binds.
     */
    private val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
    /**
     * Kept so the test can destroy the activity at the end and check the service afterwards.
     */
    private lateinit var screen: ActivityController<VoiceActivity>


    private fun open(level: TestClassify): VoiceActivity {
        signIn(vip = true)
        // Must run before the activity is set up, so the bind made during setup connects to this
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicPlayerService::class.java), service.onBind(null))
        ARouter.getInstance().build("/home/route/HOME_TEST_VOICE").withSerializable(VOICE_KEY, level).navigation()
        screen = Robolectric.buildActivity(VoiceActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        val model = ViewModelProvider(activity)[VoicePlayModel::class.java]
        // The audio list loads asynchronously; checks on the adapter need it in place first.
        waitUntil { model.audioListData.value != null }
        return activity
    }

    private fun stateIcon(image: ImageView) = shadowOf(image.drawable).createdFromResId

    @Test
    fun tapPlaysTapAgainPausesAndTheScreenFollows() {
        val rows = DaoUtils.getAudioManager()
            .query(AudioDbEntity::class.java, AudioDbEntityDao.Properties.Kind_scd.eq(classifyTest[0].classify))
        // Every row of the level gets a 5000 ms length with no preparation delay, so whichever row
        // is tapped can be prepared.
        rows.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.oss_file), ShadowMediaPlayer.MediaInfo(5000, 0)) }
        val activity = open(classifyTest[0])
        val rv = activity.findViewById<RecyclerView>(R.id.rv_activity_voice)
        val state = activity.findViewById<ImageView>(R.id.iv_activity_voice_play_state)
        val seekBar = activity.findViewById<SeekBar>(R.id.sb_activity_voice_progress_bar)
        assertEquals("入门级", activity.findViewById<TextView>(R.id.tv_bar_title).text)
        assertEquals(rows.size, rv.adapter!!.itemCount)

        rv.row(1).performClick()
        service.deliverStarted()
        // 2600 ms of play shows as "00:02", since seconds are truncated, and 5000 ms as "00:05".
        // The progress check allows any value from 2000 to 2600, depending on when the last update
        // ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        assertTrue(service.isPlaying)
        assertEquals(rows[1].name, activity.findViewById<TextView>(R.id.tv_activity_voice_title).text)
        assertEquals("00:02", activity.findViewById<TextView>(R.id.tv_activity_voice_play_time).text)
        assertEquals("00:05", activity.findViewById<TextView>(R.id.tv_activity_voice_total_time).text)
        assertEquals(5000, seekBar.max)
        assertTrue(seekBar.progress in 2000..2600)
        // The playing row and the bottom control show the pause icon, while the other rows keep
        // the play icon.
        assertEquals(R.drawable.ic_voice_zan, stateIcon(state))
        assertEquals(R.drawable.ic_voice_zan, stateIcon(rv.row(1).findViewById(R.id.iv_adapter_voice_play_state)))
        assertEquals(R.drawable.ic_voice_play, stateIcon(rv.row(0).findViewById(R.id.iv_adapter_voice_play_state)))

        // Tapping the playing row again pauses it, and both icons go back to play.
        rv.row(1).performClick()
        service.deliverStarted()
        assertFalse(service.isPlaying)
        assertEquals(R.drawable.ic_voice_play, stateIcon(state))
        assertEquals(R.drawable.ic_voice_play, stateIcon(rv.row(1).findViewById(R.id.iv_adapter_voice_play_state)))

        state.performClick()
        service.deliverStarted()
        assertTrue(service.isPlaying)
        assertSame(activity, service.onMusicBufferingListener)
        // Buffering 50 percent of a 5000 ms maximum sets the secondary progress to 2500.
        service.onMusicBufferingListener!!.onMusicBuffering(50)
        assertEquals(2500, seekBar.secondaryProgress)
        // Resumed from about 2600 ms, another 3000 ms passes the 5000 ms end, so the screen shows
        // the play icon again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(R.drawable.ic_voice_play, stateIcon(state))

        // Once the screen is destroyed, the service is expected to report a duration of 0.
        screen.destroy()
        service.deliverStarted()
        assertEquals(0, service.duration)
    }

    @Test
    fun anEmptyLevelShowsAnEmptyList() {
        // A level name with no stored rows still shows as the title, and the list stays empty.
        val activity = open(TestClassify("无此级", R.drawable.img_kaoji_1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("无此级", activity.findViewById<TextView>(R.id.tv_bar_title).text)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_activity_voice).adapter!!.itemCount)
    }
}
