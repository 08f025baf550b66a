/*
 * Opens NewVideoActivity for the "零基础" course through its start method, with the stub server
 * running. The test checks the title, a two-column grid with one row per lingVideo entry, and the
 * tap rules. Tapping a later item shows the tips dialog and starts nothing. Tapping the first item
 * opens VideoListPlayActivity with its playlist extras.
 */
package com.zaltabex.module_home.video.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.module_home.R
import com.zaltabex.module_home.song.entity.lingVideo
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.nextStartedActivity
import com.zenvatro.module_play_video.activity.VideoListPlayActivity
import com.zenvatro.module_play_video.activity.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewVideoActivityTest {
    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun courseGrid_firstOpensPlaylistFreely_othersBehindGate() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NewVideoActivity.start(host, "零基础")
        // start launches from the host, so the intent is taken from the host's shadow and built
        // into the screen.
        val a = Robolectric.buildActivity(NewVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("零基础", a.findViewById<TextView>(R.id.tv_bar_title).text.toString())
        val rv = a.findViewById<RecyclerView>(R.id.rv_video)
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(lingVideo.size, rv.adapter!!.itemCount)
        assertEquals(lingVideo[1].first, rv.row(1).findViewById<TextView>(R.id.tv_adapter_class_remen_video_title).text.toString())

        // The second item is gated: a CommonTipsDialog is showing and no activity starts.
        rv.row(1).findViewById<View>(R.id.bg).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is CommonTipsDialog && ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // The first item opens freely; its intent carries lingVideo[0]'s playlist id, a fixed
        // recommendPid and videoType 2.
        rv.row(0).findViewById<View>(R.id.bg).performClick()
        val list = nextStartedActivity()
        assertEquals(VideoListPlayActivity::class.java.name, list.component!!.className)
        assertEquals(lingVideo[0].second, list.getStringExtra("playListId"))
        assertEquals("zj_75NucJynSHu", list.getStringExtra("recommendPid"))
        assertEquals(2, list.getIntExtra("videoType", 0))
    }
}
