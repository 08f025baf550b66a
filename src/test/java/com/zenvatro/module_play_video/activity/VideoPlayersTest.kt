/*
 * Exercises the two video players, VideoListPlayActivity for a playlist and PlayVideoActivity for
 * one video, plus PlayVideoModel's error reporting. Both players fetch a playlist and
 * recommendations from StubServer, then hand the player one media address, through the proxy from
 * PlayVideoModuleInitUtils for the list player and as is for the single player. For a non-VIP
 * user, episode and recommendation taps are held back by a CommonTipsDialog; after signIn(vip =
 * true) the same taps switch videos, and a recommendation replaces the episode list. Plays and
 * collections are stored in the DaoUtils video table with save types 2 and 1, which stored reads
 * back.
 */
package com.zenvatro.module_play_video.activity

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.lib_data.entity.db.VideoInfoEntityDao.Properties
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.signIn
import com.zaltabex.testing.waitUntil
import com.zenvatro.module_play_video.PlayVideoModuleInitUtils
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.model.PlayVideoModel
import com.zenvatro.module_play_video.utils.RandomUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoPlayersTest {
    /**
     * Every test video resolves to this one address on StubServer's port.
     */
    private val media = "http://localhost:${StubServer.PORT}/media/video.mp4"

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * Opens PlayVideoActivity with videoType 1 and a fixed recommendation playlist; only the ids
     * vary between calls.
     */
    private fun openPlay(videoId: String, playListId: String = "iqy_a_19rrhyy9kl"): PlayVideoActivity =
        open(route(PLAY_ROUTE, "videoId" to videoId, "playListId" to playListId, "recommendPid" to "iqy_a_i3asa64115", "videoType" to 1))

    private fun stored(vid: String, saveType: Int) =
        DaoUtils.getVideoManager().query(VideoInfoEntity::class.java, Properties.Vid.eq(vid), Properties.SaveType.eq(saveType))

    /**
     * Polls because the toast is posted after a network reply.
     */
    private fun toastIs(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun listPlayer_playsFirstVideoThroughProxy_episodesAndRecommendationsBehindGate() {
        val a = open<VideoListPlayActivity>(route(LIST_ROUTE, "playListId" to "bilibili_BV1dD4y1o7eg", "recommendPid" to "zj_75NucJynSHu", "videoType" to 2))
        // The play address and the four recommendation rows arrive asynchronously, so both are
        // awaited before asserting.
        waitUntil { a.player.url != null && a.grid.adapter!!.itemCount == 4 }
        assertEquals(PlayVideoModuleInitUtils.getProxy().getProxyUrl(media), a.player.url)
        assertTrue(a.player.isPlaying)
        assertEquals("宋心馨古筝教学 第1集", a.videoName)
        // The see-count is derived from the video id, so computing it again from the same id gives
        // the expected label.
        assertEquals(RandomUtils.getSeeCount("bilibili_BV1dD4y1o7eg-1") + "人看过", a.text(R.id.tvSeeCount))
        assertEquals(4, a.selector.itemCount)
        assertEquals(0, a.selector.selectPosition)

        a.episodes.row(2).performClick()
        // For a non-VIP user episode row 2 opens the tips dialog, and the recommendation tap also
        // leaves episode 1 playing.
        assertTrue(ShadowDialog.getLatestDialog() is CommonTipsDialog && ShadowDialog.getLatestDialog().isShowing)
        a.grid.row(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("宋心馨古筝教学 第1集", a.videoName)

        signIn(vip = true)
        a.playAfter { a.episodes.row(2).performClick() }
        assertEquals("宋心馨古筝教学 第3集", a.videoName)
        a.playAfter { a.grid.row(1).performClick() }
        assertEquals("古筝课程推荐 第2集", a.videoName)
        // Recommendation row 1 becomes the new playlist: six episodes, with its second one
        // selected.
        assertEquals(6, a.selector.itemCount)
        assertEquals(1, a.selector.selectPosition)
    }

    @Test
    fun listPlayer_emptyPlaylistOrMissingIds_toastAndClose() {
        val empty = open<VideoListPlayActivity>(route(LIST_ROUTE, "playListId" to "none", "recommendPid" to "zj_75NucJynSHu"))
        toastIs("当前播单列表为空！")
        assertTrue(empty.isFinishing)
        val missing = open<VideoListPlayActivity>(route(LIST_ROUTE, "playListId" to "bilibili_BV1dD4y1o7eg"))
        assertTrue(missing.isFinishing)
        assertEquals("必要参数为空！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun singlePlayer_playsGivenVideo_recommendationReplacesPlaylist() {
        val a = openPlay("iqy_a_19rrhyy9kl-3")
        waitUntil { a.player.url != null && a.grid.adapter!!.itemCount == 4 }
        // Unlike the list player, the single player uses the media address without the proxy.
        assertEquals(media, a.player.url)
        assertEquals("古筝热门曲目 第3集", a.videoName)
        // Id suffix -3 is the third episode, so the selector starts at index 2.
        assertEquals(2, a.selector.selectPosition)
        a.playAfter { a.grid.row(3).performClick() }
        assertEquals("古筝演奏推荐 第4集", a.videoName)
        assertEquals(3, a.selector.selectPosition)
        a.playAfter { a.episodes.row(5).performClick() }
        assertEquals("古筝演奏推荐 第6集", a.videoName)

        // Without a videoId the player closes itself with a toast.
        val missing = open<PlayVideoActivity>(route(PLAY_ROUTE, "playListId" to "iqy_a_19rrhyy9kl"))
        assertTrue(missing.isFinishing)
        assertEquals("视频ID为空！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownVideoId_firstEntryOfPlaylistPlays() {
        // An id not in the playlist falls back to its first episode.
        val a = openPlay("gone")
        waitUntil { a.player.url != null }
        assertEquals("古筝热门曲目 第1集", a.videoName)
        assertEquals(0, a.selector.selectPosition)
    }

    @Test
    fun collectToggle_iconAndToast_storedAcrossReload_playsGoToHistory() {
        val vid = "iqy_a_19rrhyy9kl-2"
        val a = openPlay(vid)
        // Opening a video stores it as history with save type 2, awaited before the icon is
        // checked.
        waitUntil { a.player.url != null && stored(vid, 2).size == 1 }
        assertEquals(R.mipmap.icon_collection_01, a.icon())
        a.findViewById<View>(R.id.ivCollection).performClick()
        toastIs("收藏成功！")
        assertEquals(R.mipmap.icon_collection_02, a.icon())
        // Collecting adds a save-type-1 row that keeps the video's type.
        assertEquals(1, stored(vid, 1).single().videoType)

        // A new activity on the same id reads the stored collection and shows the filled icon.
        val again = openPlay(vid)
        waitUntil { again.icon() == R.mipmap.icon_collection_02 }
        again.findViewById<View>(R.id.ivCollection).performClick()
        toastIs("取消收藏！")
        assertEquals(R.mipmap.icon_collection_01, again.icon())
        assertTrue(stored(vid, 1).isEmpty())

        val third = openPlay(vid)
        waitUntil { third.player.url != null }
        // Lets the collection lookup finish so the unfilled icon is final; three opens still leave
        // a single history row.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.mipmap.icon_collection_01, third.icon())
        assertEquals(1, stored(vid, 2).size)
    }

    @Test
    fun failedRequests_showTheirErrorAsToast() {
        val model = PlayVideoModel()
        model.getVideoRealUrl(1, Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "no-such-video")
        // The server's error text is published on toastData.
        waitUntil { model.toastData.value == "视频不存在" }
        // a screen closed before the address arrives hears nothing of it, on either video type
        val closed = PlayVideoModel()
        for (type in 1..2) {
            val gone = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            closed.getVideoRealUrl(type, gone.get(), "no-such-video")
            gone.destroy()
        }
        // Waits for the replies and drains the looper, so a null value is not merely a reply that
        // has not arrived yet.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, closed.toastData.value)

        val a = openPlay("iqy_a_19rrhyy9kl-1")
        waitUntil { a.player.url != null }
        // With the server stopped the episode request fails; the player keeps its old address and
        // stays open.
        StubServer.stop()
        a.episodes.row(1).performClick()
        toastIs("网络连接失败，请稍后重试")
        assertEquals(media, a.player.url)
        assertFalse(a.isFinishing)
    }
}
