/*
 * Exercises the home video tab, a fragment reached by its router path and placed in a bare
 * FragmentActivity. The tab loads a hot-video grid from the stub server, gates playback behind
 * VIP, and opens the course, music and settings screens from its buttons. A second test stops the
 * server first to check the failure path: an error toast and a hidden loading dialog.
 */
package com.zaltabex.module_home.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.dialog.LoadingDialog
import com.zaltabex.module_home.R
import com.zaltabex.module_home.video.activity.MusicActivity
import com.zaltabex.module_home.video.activity.NewVideoActivity
import com.zaltabex.module_user.activity.setting.UserSettingActivity
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.nextStartedActivity
import com.zaltabex.testing.signIn
import com.zaltabex.testing.waitUntil
import com.zenvatro.module_play_video.activity.PlayVideoActivity
import com.zenvatro.module_play_video.activity.passDebounce
import com.zenvatro.module_play_video.activity.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClassHomeActivityTest {
    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * commitNow attaches the fragment synchronously, so its views can be looked up right after.
     */
    private fun openVideoTab(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/home/route/HOME_VIDEO").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host
    }

    /**
     * Clicks the view and returns the next activity that was started.
     */
    private fun FragmentActivity.opens(id: Int): android.content.Intent {
        findViewById<View>(id).performClick()
        return nextStartedActivity()
    }

    @Test
    fun hotGridFromServer_tapBehindGateOpensPlayer_buttonsOpenTheirScreens() {
        val host = openVideoTab()
        val rv = host.findViewById<RecyclerView>(R.id.rv)
        // The grid is full once the stub server's six items arrive.
        waitUntil { rv.adapter?.itemCount == 6 }
        // The loading dialog was created with its text and is hidden once the list has loaded.
        val loading = ShadowDialog.getLatestDialog() as LoadingDialog
        assertEquals("视频加载中...", loading.findViewById<TextView>(R.id.tv_loading).text.toString())
        assertFalse(loading.isShowing)
        val row = rv.row(1)
        // Row 1 is the second item, hence episode 2 in its title.
        assertEquals("古筝热门曲目 第2集", row.findViewById<TextView>(R.id.tv_adapter_class_remen_video_title).text.toString())

        // passDebounce is called before each click so the click handler's debounce does not drop
        // it.
        passDebounce()
        row.performClick()
        // Without VIP the tap shows the tips dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog() is CommonTipsDialog && ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        signIn(vip = true)
        passDebounce()
        row.performClick()
        val play = nextStartedActivity()
        assertEquals(PlayVideoActivity::class.java.name, play.component!!.className)
        // The video id is the playlist id with the row's episode number appended, "-2" for row 1.
        assertEquals("iqy_a_19rrhyy9kl-2", play.getStringExtra("videoId"))
        assertEquals("iqy_a_19rrhyy9kl", play.getStringExtra("playListId"))
        assertEquals(1, play.getIntExtra("videoType", 0))

        // Each of the three course buttons opens NewVideoActivity with its own title under
        // VIDEO_JI_KEY.
        mapOf(R.id.tv_activity_class_home_zero_basis to "入门学习", R.id.tv_activity_class_home_courses_order to "进阶学习",
            R.id.tv_activity_class_home_Employs_song to "音乐会欣赏").forEach { (id, title) ->
            val course = host.opens(id)
            assertEquals(NewVideoActivity::class.java.name, course.component!!.className)
            assertEquals(title, course.getStringExtra("VIDEO_JI_KEY"))
        }
        assertEquals(MusicActivity::class.java.name, host.opens(R.id.tv_activity_class_home_advanced_course).component!!.className)
        assertEquals(UserSettingActivity::class.java.name, host.opens(R.id.btn_my).component!!.className)
    }

    @Test
    fun failedListRequest_showsErrorToast_andHidesLoading() {
        // Stopping the server before the tab opens makes the list request fail.
        StubServer.stop()
        openVideoTab()
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接失败，请稍后重试" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
