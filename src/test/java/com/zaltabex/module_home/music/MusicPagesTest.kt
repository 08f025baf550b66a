/*
 * Covers the music and score pages: a page hosted in ViewPager2 through MusicPagerAdapter, the VIP
 * gate in front of playback and the score viewer, the pages' type surviving activity re-creation,
 * and the header-plus-seven-rows rule of both list adapters. Expected rows come from the local
 * audio database and the Room table, so the tests compare against whatever those hold rather than
 * against fixed names. Started service intents are drained with startedServiceIntents and handed
 * to a MusicPlayerService built by hand, because Robolectric records startService calls without
 * running the service.
 */
package com.zaltabex.module_home.music

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import androidx.viewpager2.widget.ViewPager2
import com.teldalin.model_adapter.room.data.RoomCustomDatabase
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.AudioDbEntity
import com.zaltabex.lib_data.entity.db.AudioDbEntityDao
import com.zaltabex.libbasecoreui.constants.SwitchConfig
import com.zaltabex.module_home.R
import com.zaltabex.module_home.music.adapter.MusicPagerAdapter
import com.zaltabex.module_home.music.adapter.MusicPlayRecyclerAdapter
import com.zaltabex.module_home.music.adapter.QuPuRecyclerAdapter
import com.zaltabex.module_home.music.entity.titleList
import com.zaltabex.module_home.music.fragment.MusicPlayFragment
import com.zaltabex.module_home.music.fragment.QuPuFragment
import com.zaltabex.module_home.row
import com.zaltabex.testing.signIn
import com.zaltabex.module_home.song.activity.NewWatchActivity
import com.zaltabex.module_home.song.entity.songClassify2List
import com.zaltabex.module_home.startedServiceIntents
import com.zaltabex.module_home.test.entity.classifyTest
import com.zaltabex.module_home.test.service.MusicPlayerService
import com.zaltabex.testing.waitUntil
import com.king.image.imageviewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MusicPagesTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Turns the score-video ad switch off before every test.
        SwitchConfig.KEY_QU_VIDEO_AD = false
    }

    /** A caller's ViewPager2 showing the first page of the given type. */
    private fun host(type: Int): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        pager.adapter = MusicPagerAdapter(type, activity.supportFragmentManager, activity.lifecycle)
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so "f0" is the first
        // page; the wait lasts until that page's list has an adapter.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter != null }
        return activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById(R.id.rv)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun musicPagePlaysTheTappedTrackPastTheGate() {
        // Tracks are queried with the first test level's classify value; row 1 is expected to show
        // the first of them.
        val tracks = DaoUtils.getAudioManager()
            .query(AudioDbEntity::class.java, AudioDbEntityDao.Properties.Kind_scd.eq(classifyTest[0].classify))
        val rv = host(0)
        assertEquals(titleList[0].title, text(rv.row(0), R.id.tv_title))
        // The list shows one header row plus at most seven tracks, so 10 tracks give 8 rows and 3
        // give 4.
        assertEquals(minOf(tracks.size, 7) + 1, rv.adapter!!.itemCount)
        assertEquals(tracks[0].name, text(rv.row(1), R.id.tv_title))

        // Drains earlier intents so the empty check below sees only this click.
        startedServiceIntents()
        rv.row(1).findViewById<View>(R.id.bg).performClick()
        // Without VIP the tap shows a dialog and starts no service.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(startedServiceIntents().isEmpty())

        signIn(vip = true)
        // Registers the track's URL with the shadow media player as 9000 ms long with no
        // preparation delay, so the service can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tracks[0].oss_file), ShadowMediaPlayer.MediaInfo(9000, 0))
        rv.row(1).findViewById<View>(R.id.bg).performClick()
        val sent = startedServiceIntents()
        // The last intent carries the play action and the track's URL.
        assertEquals("play", sent.last().getStringExtra("action"))
        assertEquals(tracks[0].oss_file, sent.last().getStringExtra("musicUrl"))
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        // The recorded intents are delivered by hand, then the main looper is idled so the work
        // they post runs.
        sent.forEach { service.onStartCommand(it, 0, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isPlaying)
        // The playing row shows its play icon, while the next row keeps it hidden.
        waitUntil { rv.row(1).findViewById<ImageView>(R.id.iv_play).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, rv.row(2).findViewById<ImageView>(R.id.iv_play).visibility)
    }

    @Test
    fun scorePageOpensTheScorePictures() {
        // Loads the scores of the first song classify from Room.
        val scores = RoomCustomDatabase.getInstance().roomCustomDao().getType(songClassify2List[0].title)
        val rv = host(1)
        val top = rv.row(0)
        // Type 1's first page has titleList[3] as its header and hides the play-all button.
        assertEquals(titleList[3].title, text(top, R.id.tv_title))
        assertEquals(titleList[3].subtitle, text(top, R.id.tv_subtitle))
        assertEquals(View.INVISIBLE, top.findViewById<View>(R.id.iv_play_all).visibility)
        assertEquals(minOf(scores.size, 7) + 1, rv.adapter!!.itemCount)
        // Row titles drop the part of the stored name after its last dash.
        assertEquals(scores[0].name.substringBeforeLast("-"), text(rv.row(1), R.id.tv_title))

        signIn(vip = true)
        rv.row(1).findViewById<View>(R.id.bg).performClick()
        val intent = app.nextStartedActivity
        assertEquals(NewWatchActivity::class.java.name, intent.component!!.className)
        // The watch screen receives the full stored name, dash part included.
        assertEquals(scores[0].name, intent.getStringExtra("TYPE_TITLE_KEY"))

        val watch = Robolectric.buildActivity(NewWatchActivity::class.java, intent).setup().get()
        val pictures = watch.findViewById<RecyclerView>(R.id.rv_image)
        waitUntil { pictures.adapter != null }
        val title = scores[0].name.substringBeforeLast("-")
        // The picture count equals the number of scores whose names contain the shortened title.
        assertEquals(scores.count { it.name.contains(title) }, pictures.adapter!!.itemCount)
        pictures.row(0).performClick()
        assertEquals(ImageViewerActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun pagesKeepTheirTypeWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Both fragments get their type through their constructors.
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MusicPlayFragment(1), "music").add(android.R.id.content, QuPuFragment(4), "score").commitNow()
        // After re-creation the fragment manager rebuilds both fragments, and the loop checks that
        // each header still matches the type it was given.
        controller.recreate()
        for ((tag, type) in listOf("music" to 1, "score" to 4)) {
            val rv = controller.get().supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.rv)
            waitUntil { rv.adapter != null }
            assertEquals(titleList[type].title, text(rv.row(0), R.id.tv_title))
        }
    }

    @Test
    fun listsShowAHeaderAndAtMostSevenRows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val intent = Intent(activity, MusicPlayerService::class.java)
        // Each pair is an item count and the expected row count, one header plus at most seven
        // items: 0 gives 1, 3 gives 4, 7 gives 8 and 10 gives 8.
        for ((size, rows) in listOf(0 to 1, 3 to 4, 7 to 8, 10 to 8)) {
            val audio = List(size) { AudioDbEntity() }
            val scores = List(size) { Triple("曲-$it", "", 2) }
            assertEquals(rows, MusicPlayRecyclerAdapter(0, audio, intent, activity).itemCount)
            assertEquals(rows, QuPuRecyclerAdapter(3, scores, activity).itemCount)
        }
        val parent = FrameLayout(activity)
        for (type in 0..5) {
            // One score name with two dashes checks the title rule across types 0..5.
            val adapter = QuPuRecyclerAdapter(type, listOf(Triple("渔舟-唱晚-2", "", 2)), activity)
            // View type 0 at position 0 builds the header.
            val top = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }.itemView
            assertEquals(titleList[type].title, text(top, R.id.tv_title))
            // Types 3 and up show a subtitle and hide play-all, while lower types keep play-all
            // visible.
            if (type >= 3) assertEquals(titleList[type].subtitle, text(top, R.id.tv_subtitle))
            assertEquals(type >= 3, top.findViewById<View>(R.id.iv_play_all).visibility == View.INVISIBLE)
            val item = adapter.onCreateViewHolder(parent, 1).also { adapter.onBindViewHolder(it, 1) }.itemView
            // Only the last dash part is dropped, so "渔舟-唱晚-2" becomes "渔舟-唱晚", and the first
            // item's serial is 1.
            assertEquals("渔舟-唱晚", text(item, R.id.tv_title))
            assertEquals("1", text(item, R.id.tv_serial))
        }
    }
}
