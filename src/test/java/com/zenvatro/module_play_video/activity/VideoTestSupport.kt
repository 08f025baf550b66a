/*
 * Drives the video screens under Robolectric: an ARouter path and extras become a launch intent,
 * open builds and sets up the activity, and the Activity extensions reach its player, lists and
 * texts. Taps are prepared by moving the shadow clock past the QuickClickUtils debounce, and
 * playAfter clears the player first so that its wait sees only the new address.
 */
package com.zenvatro.module_play_video.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dueeeke.videoplayer.player.VideoView
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.testing.nextStartedActivity
import com.zaltabex.testing.waitUntil
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.adapter.VideoSelectPositionAdapter
import com.zaltabex.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

const val LIST_ROUTE = "/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY"
const val PLAY_ROUTE = "/playvideo/route/activity_video_play"

/** The intent that navigating [path] with [extras] (Int or String values) produces. */
fun route(path: String, vararg extras: Pair<String, Any>): Intent {
    val card = ARouter.getInstance().build(path)
    // Int values go through withInt and any other value is cast to String, so a Long or Boolean
    // extra throws ClassCastException.
    extras.forEach { (k, v) -> if (v is Int) card.withInt(k, v) else card.withString(k, v as String) }
    card.navigation()
    return nextStartedActivity()
}

inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

/** Lets the next debounced tap through, whatever a test before left in QuickClickUtils. */
fun passDebounce() {
    // The clock moves a second before each isFastClick check, and the extra second after the loop
    // keeps the test's own tap apart from that last check.
    do ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) while (QuickClickUtils.isFastClick())
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
}

fun RecyclerView.row(position: Int): View {
    // An exact 1080 by 4000 pixel size makes the RecyclerView bind and place its rows. A position
    // whose row does not fit in those 4000 pixels has no view holder, and the !! below then
    // throws.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

val Activity.player: VideoView get() = findViewById(R.id.videoView)
val Activity.grid: RecyclerView get() = findViewById(R.id.videoListView)
val Activity.episodes: RecyclerView get() = findViewById(R.id.rvSelectView)
val Activity.selector get() = episodes.adapter as VideoSelectPositionAdapter
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
val Activity.videoName get() = text(R.id.tvVideoName)
fun Activity.icon(): Int = shadowOf(findViewById<ImageView>(R.id.ivCollection).drawable).createdFromResId

/** Runs [tap] and waits until a new play address reaches the player. */
fun Activity.playAfter(tap: () -> Unit) {
    // Release clears the URL, so the wait ends only once the tap sets a new one; an address left
    // from before would end it at once.
    player.release()
    tap()
    waitUntil { player.url != null }
}
