/*
 * Opens WatchSongActivity for the first song stored under the first secondary category, and checks
 * three things: its title in the bar, one grid row per picture, and that tapping a picture opens
 * the image viewer. It also checks that the bar's right icon toggles between the play and pause
 * images as the song's audio starts and stops in place.
 */
package com.zaltabex.module_home.song.activity

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import com.king.image.imageviewer.ImageViewerActivity
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.SongDbEntity
import com.zaltabex.lib_data.entity.db.SongDbEntityDao
import com.zaltabex.module_home.R
import com.zaltabex.module_home.row
import com.zaltabex.module_home.song.entity.DETAILED_SONG_PICTURE
import com.zaltabex.module_home.song.entity.songClassify2List
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class WatchSongActivityTest {

    @Test
    fun showsTheSongPictures_playsItsAudioInPlace_andOpensTheTappedPicture() {
        val app = RuntimeEnvironment.getApplication()
        // Picks the first row from the song database whose classify matches songClassify2List[0].
        val song = DaoUtils.getSongManager()
            .query(SongDbEntity::class.java, SongDbEntityDao.Properties.Classify.eq(songClassify2List[0].classify))[0]
        val intent = Intent(app, WatchSongActivity::class.java).putExtra(DETAILED_SONG_PICTURE, song)
        val activity = Robolectric.buildActivity(WatchSongActivity::class.java, intent).setup().get()
        assertEquals(song.title, activity.findViewById<TextView>(R.id.tv_bar_title).text)
        val rv = activity.findViewById<RecyclerView>(R.id.rv_activity_watch_song)
        // imglist is comma-separated, so "a,b,c" gives three rows.
        assertEquals(song.imglist.split(",").size, rv.adapter!!.itemCount)

        rv.row(1).performClick()
        assertEquals(ImageViewerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Registers a 60 s length with no preparation delay for the song's url, so the shadow
        // player can prepare it; this must happen before the play tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.url), ShadowMediaPlayer.MediaInfo(60000, 0))
        val playButton = activity.findViewById<ImageView>(com.zaltabex.libbasecoreui.R.id.iv_bar_right)
        // createdFromResId reports the resource the drawable was loaded from, so the icon state
        // can be compared by id.
        assertEquals(R.mipmap.ic_player_2, shadowOf(playButton.drawable).createdFromResId)
        playButton.performClick()
        // Running the main looper lets the prepare and start callbacks finish before the icon is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.mipmap.ic_zanting, shadowOf(playButton.drawable).createdFromResId)
        // The pause tap is checked without idling, so the icon must change right away.
        playButton.performClick()
        assertEquals(R.mipmap.ic_player_2, shadowOf(playButton.drawable).createdFromResId)
    }
}
