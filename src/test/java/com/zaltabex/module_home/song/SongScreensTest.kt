/*
 * Drives the song section's screens under Robolectric: the home page fragment hosted in
 * MainActivity2, a category screen reached through the router with a SongClassify extra, and the
 * article screen behind a membership check. Each test builds a screen and forces its RecyclerView
 * to lay out with settle, so that rows exist as child views. It then taps views and checks the
 * intents the shadows record, reading each intent right after its tap. The last test calls signIn
 * between two taps on the same row, so the second tap runs with membership in place.
 */
package com.zaltabex.module_home.song

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.module_home.R
import com.zaltabex.module_home.activity.SongHomeActivity
import com.zaltabex.module_home.song.activity.ArticleActivity
import com.zaltabex.module_home.song.activity.SongActivity
import com.zaltabex.module_home.song.entity.SongClassify
import com.zaltabex.module_home.song.entity.songClassifyList
import com.zaltabex.module_host.MainActivity2
import com.zaltabex.module_user.activity.setting.UserSettingActivity
import com.zaltabex.testing.nextStartedActivity
import com.zaltabex.testing.signIn
import com.zaltabex.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SongScreensTest {

    /**
     * Waits until an adapter is attached and at least one row view exists. It then measures at
     * exactly 480 px wide and at most 4000 px tall, and lays out at the measured height, so that
     * getChildAt and rowTitles see bound rows.
     */
    private fun RecyclerView.settle(): RecyclerView {
        waitUntil { adapter != null && childCount > 0 }
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 480, measuredHeight)
        return this
    }

    /**
     * Covers only the rows that are laid out as child views, in view order, which may be fewer
     * than the adapter's items.
     */
    private fun rowTitles(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

    private fun openCategory(classify: SongClassify): SongActivity {
        // The route carries the category under SHOW_START_KEY; the intent the router starts is
        // then built into SongActivity, so the screen reads the extra as the router set it.
        ARouter.getInstance().build("/home/route/HOME_SONG").withSerializable("SHOW_START_KEY", classify).navigation()
        return Robolectric.buildActivity(SongActivity::class.java, nextStartedActivity()).setup().get()
    }

    @Test
    fun songHomePage_listsBeginnerArticles_andOpensCategoriesAndSettings() {
        val main = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        // The home fragment may be added after setup returns, so the test waits for it before
        // calling requireView.
        waitUntil { main.supportFragmentManager.fragments.any { it is SongHomeActivity } }
        val page = main.supportFragmentManager.fragments.first { it is SongHomeActivity }.requireView()
        val rv = page.findViewById<RecyclerView>(R.id.rv).settle()
        assertEquals(4, rv.adapter!!.itemCount)
        val preview = rv.getChildAt(0).findViewById<TextView>(R.id.tv_content).text
        // The preview must hold no literal backslash-u sequence, so escaped text has to be decoded
        // before it is shown.
        assertEquals(false, preview.contains("\\u"))

        // The order matters: the button at index i must start SongActivity carrying
        // songClassifyList[i].
        val buttons = listOf(R.id.tv_activity_song_home_hot, R.id.tv_activity_song_home_popular, R.id.tv_activity_song_home_guzheng, R.id.tv_activity_song_home_trill)
        buttons.forEachIndexed { i, id ->
            page.findViewById<View>(id).performClick()
            val intent = nextStartedActivity()
            assertEquals(SongActivity::class.java.name, intent.component!!.className)
            assertEquals(songClassifyList[i], intent.getSerializableExtra("SHOW_START_KEY"))
        }
        page.findViewById<View>(R.id.btn_my).performClick()
        assertEquals(UserSettingActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    @Test
    fun categoryScreen_showsItsTitleAndOnlyItsArticles() {
        val screen = openCategory(songClassifyList[3])
        val bar = screen.findViewById<View>(R.id.myActionBar_activity_song)
        // Category 3's name has to reach the shared action bar title view inside the screen's own
        // bar.
        assertEquals("古筝指法", bar.findViewById<TextView>(com.zaltabex.libbasecoreui.R.id.tv_bar_title).text.toString())
        val rv = screen.findViewById<RecyclerView>(R.id.rv).settle()
        assertEquals(3, rv.adapter!!.itemCount)
    }

    @Test
    fun articleTap_isRefusedWithoutVip_andOpensTheArticleForVip() {
        val screen = openCategory(songClassifyList[0])
        val rv = screen.findViewById<RecyclerView>(R.id.rv).settle()
        val row = rv.getChildAt(0)
        row.findViewById<View>(R.id.bg).performClick()
        // Without membership the tap starts no activity and shows the tips dialog instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("该功能为会员专享，开通会员后即可使用",
            ShadowDialog.getLatestDialog().findViewById<TextView>(com.zaltabex.libbasecoreui.R.id.tv_tips_content).text.toString())

        signIn(vip = true)
        row.findViewById<View>(R.id.bg).performClick()
        // The same row view is tapped again after sign-in; this time the intent is read from the
        // screen's shadow.
        val intent: Intent = shadowOf(screen).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, intent.component!!.className)
        val article = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        assertEquals(rowTitles(rv)[0], article.findViewById<TextView>(R.id.tv_title).text.toString())
        val content = article.findViewById<TextView>(R.id.tv_content).text.toString()
        val preview = row.findViewById<TextView>(R.id.tv_content).text.toString()
        assertEquals(preview, content.replace("\n\n", ""))
        assertEquals(true, content.contains("\n\n"))
    }
}
