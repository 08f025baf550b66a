/*
 * Checks the collection screen FragmentContainerActivity shows for type 1001: empty at first,
 * filled newest first after two collections, and a row tap starting PlayVideoActivity with that
 * video's ids. Collections are written through PlayVideoModel into the DaoUtils video table. The
 * list picks them up only after the activity is paused and resumed, which the test shows by seeing
 * zero rows before and two after.
 */
package com.zenvatro.module_play_video.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.nextStartedActivity
import com.zaltabex.testing.waitUntil
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.model.PlayVideoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentContainerActivityTest {
    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun collectionList_newestFirst_rowPlaysThatVideo_emptyWhenNothingCollected() {
        val intent = route("/playvideo/route/FRAGMENT_CONTAINER_ACTIVITY", "type" to 1001)
        val controller = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup()
        val a = controller.get()
        assertEquals("视频收藏", a.text(R.id.tv_bar_title))
        val list = a.findViewById<RecyclerView>(R.id.rvVideoCollection)
        // Gives work off the main thread time to post before the looper is idled, so zero rows
        // reflects an empty table.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)

        val model = PlayVideoModel()
        model.collectionVideo(VideoInfoEntity(null, "iqy_a_19rrhyy9kl-1", "iqy_a_19rrhyy9kl", "古筝热门曲目 第1集", "", 1, 0))
        waitUntil { model.collectionStatusData.value == true }
        model.collectionVideo(VideoInfoEntity(null, "bilibili_BV1dD4y1o7eg-2", "bilibili_BV1dD4y1o7eg", "宋心馨古筝教学 第2集", "", 2, 0))
        // Save type 1 marks collected rows; the second collect has no status to wait on, so the
        // test waits for two such rows.
        waitUntil { DaoUtils.getVideoManager().query(VideoInfoEntity::class.java, "WHERE SAVE_TYPE = ?", "1").size == 2 }
        assertEquals(0, list.adapter!!.itemCount)
        // Pausing and resuming is what reloads the list.
        controller.pause().resume()
        waitUntil { list.adapter!!.itemCount == 2 }
        // Row 0 is the video collected second, so the list is newest first.
        assertEquals("宋心馨古筝教学 第2集", list.row(0).findViewById<TextView>(R.id.tvVideoName).text.toString())

        passDebounce()
        list.row(0).performClick()
        val play = nextStartedActivity()
        assertEquals(PlayVideoActivity::class.java.name, play.component!!.className)
        // The extras come from the stored entity: its video id, playlist id and videoType 2.
        assertEquals("bilibili_BV1dD4y1o7eg-2", play.getStringExtra("videoId"))
        assertEquals("bilibili_BV1dD4y1o7eg", play.getStringExtra("playListId"))
        assertEquals(2, play.getIntExtra("videoType", 0))
    }
}
