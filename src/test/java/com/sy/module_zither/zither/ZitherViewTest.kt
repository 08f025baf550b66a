/*
 * Drives a ZitherView under Robolectric with synthetic multi-touch events, then checks which
 * sounds its SoundPool plays, which streams get stopped and how the bridges and strings are drawn.
 * The top-level helpers reach the view's private player by reflection, turn the shadow pool's
 * recorded playbacks into id strings, and draw the view after its init thread has run; other test
 * classes reuse them. Each test lays the view out at 410 by 900 px, sends events through touch,
 * and reads the results from played and from the stopped list that the Pool shadow fills.
 */
package com.sy.module_zither.zither

import com.zaltabex.testing.signIn
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.media.SoundPool
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import android.view.View
import com.sy.module_zither.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSoundPool
import kotlin.math.abs

/** The SoundPool shadow of a ZitherView's player (both fields are private). */
fun ZitherView.soundPool(): ShadowSoundPool {
    // Both fields are read by reflection, so renaming either one makes every caller fail here; the
    // non-null assertion fails if the player is not yet set.
    val player = javaClass.getDeclaredField("soundPlayer").apply { isAccessible = true }.get(this)!!
    val field = player.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }
    return shadowOf(field.get(player) as SoundPool)
}

/** Sound ids (1..63) played since the last call, "n loop" for looped ones, in id order. */
fun ShadowSoundPool.takePlayed(): List<String> = (1..63).flatMap { id ->
    val raw = R.raw::class.java.getField("module_zither_sound_$id").getInt(null)
    // A loop value of -1 is SoundPool's loop-forever flag, so only looped playbacks get the
    // suffix; a sound played twice appears twice, and the list is in id order, not play order.
    getResourcePlaybacks(raw).map { if (it.loop == -1) "$id loop" else "$id" }
}.also { clearPlayed() }

/** Waits for the view's own init thread, then draws it. */
fun ZitherView.render(): Bitmap {
    // The tasks queued on that thread's looper run first, so the drawing reflects whatever the
    // init work set up.
    shadowOf(mThread.looper).idle()
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
}

/**
 * Red, green and blue are compared separately, each within 24, and alpha is ignored; for example
 * 0xE53935 against 0xFFE03A30 differs by 5, 1 and 5 and passes.
 */
fun assertColor(expected: Int, actual: Int) = assertTrue(
    "%06x vs %06x".format(expected, actual and 0xFFFFFF),
    (0..16 step 8).all { abs((expected shr it and 255) - (actual shr it and 255)) <= 24 })

/**
 * Mdpi keeps the 410 px width one to one with the design space, and native graphics make draw
 * produce real pixels to read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mdpi", shadows = [ZitherViewTest.Pool::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZitherViewTest {
    /** Hands out stream ids 1, 2, ... and records stop(streamId). */
    @Implements(SoundPool::class)
    class Pool : ShadowSoundPool() {
        /**
         * Recording through the parent keeps getResourcePlaybacks working, while the returned
         * counter gives each play its own stream id: 1 for the first play, 2 for the second, and
         * so on.
         */
        @Implementation
        override fun _play(id: Int, l: Float, r: Float, pr: Int, loop: Int, rate: Float, iid: Int): Int {
            super._play(id, l, r, pr, loop, rate, iid)
            return ++streams
        }

        /**
         * Stops are only recorded, so the tests can assert which stream ids were stopped.
         */
        @Implementation
        fun stop(streamId: Int) {
            stopped += streamId
        }
    }

    // These are static because Robolectric creates the shadow instances itself and the test cannot
    // reach them; setUp resets both.
    companion object {
        var streams = 0
        val stopped = mutableListOf<Int>()
    }

    private lateinit var view: ZitherView
    private lateinit var pool: ShadowSoundPool

    // At mdpi and 410 px width the design space is 1:1 in px; string s (0..20) lies in row 36 * (s + 1).
    private fun left(s: Int) = PointF(115f + 7 * (s + 1), 36f * (s + 1) + 18)
    // Every right point sits at x 300 on the string's line; a left point lands 5 px before that
    // string's bridge, e.g. x 150 for string 4 against its bridge at 155..169.
    private fun right(s: Int) = PointF(300f, 36f * (s + 1) + 18)

    private fun touch(action: Int, index: Int, vararg p: Pair<Int, PointF>) {
        val props = p.map { MotionEvent.PointerProperties().apply { id = it.first } }.toTypedArray()
        val coords = p.map { MotionEvent.PointerCoords().apply { x = it.second.x; y = it.second.y } }.toTypedArray()
        // Multi-pointer actions carry the pointer index in the bits above
        // ACTION_POINTER_INDEX_SHIFT, so ACTION_POINTER_DOWN (5) for index 1 becomes 5 or 256 =
        // 261.
        val act = action or (index shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        // Each pointer keeps the id from its pair, so a pointer can change index between events,
        // as when pointer 1 is left alone at index 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, p.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    private fun played() = pool.takePlayed()

    @Before
    fun setUp() {
        // Resetting the shared counters makes stream ids start at 1 in every test.
        streams = 0
        stopped.clear()
        signIn(vip = true)
        view = ZitherView(RuntimeEnvironment.getApplication())
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        view.measure(spec(410), spec(900))
        view.layout(0, 0, 410, 900)
        // The first render idles the init thread before the pool is fetched.
        view.render()
        pool = view.soundPool()
    }

    @After
    fun tearDown() {
        // Quitting the view's own thread keeps its looper from outliving the test.
        view.mThread.quit()
    }

    @Test
    fun rightPartPlaysItsString_leftHeldShiftsIt_aMoveSustainsIt_liftStopsTheLoop() {
        // A right touch alone plays the string's plain sound, id s + 1 (5 for string 4); lifting
        // it stops nothing because nothing loops.
        touch(ACTION_DOWN, 0, 0 to right(4))
        assertEquals(listOf("5"), played())
        touch(ACTION_UP, 0, 0 to right(4))
        assertEquals(listOf<Int>(), stopped)

        // A left touch plays nothing and only turns the string's bridge red.
        touch(ACTION_DOWN, 0, 0 to left(4))
        assertEquals(listOf<String>(), played())
        // bridge of string 4 spans x 155..169, row 180..216; its string line lies at y 196.5..199.5
        assertColor(0xE53935, view.render().getPixel(162, 184))
        // With the left hold on the same string, the right touch plays the shifted sound 5 + 21 =
        // 26, and the string line darkens while pressed.
        touch(ACTION_POINTER_DOWN, 1, 0 to left(4), 1 to right(4))
        assertEquals(listOf("26"), played())
        assertColor(0x796835, view.render().getPixel(300, 198))
        // The looped id is s + 43 (47 for string 4) with or without a hold; here it shows up only
        // after the second move in place.
        touch(ACTION_MOVE, 0, 0 to left(4), 1 to right(4))
        touch(ACTION_MOVE, 0, 0 to left(4), 1 to right(4))
        assertEquals(listOf("47 loop"), played())
        touch(ACTION_POINTER_UP, 1, 0 to left(4), 1 to right(4))
        // The streams were 1 for "5", 2 for "26" and 3 for the loop, so lifting the right pointer
        // stops only stream 3.
        assertEquals(listOf(3), stopped)
        touch(ACTION_UP, 0, 0 to left(4))
        val idle = view.render()
        assertColor(0xE8D5B0, idle.getPixel(162, 184))
        assertColor(0xF2D16B, idle.getPixel(300, 198))
    }

    @Test
    fun pointers_eachDownPlaysItsString_pointerUpReleasesOnlyItsOwn() {
        touch(ACTION_DOWN, 0, 0 to right(2))
        touch(ACTION_POINTER_DOWN, 1, 0 to right(2), 1 to right(6))
        // Each pointer's down plays its own string, 3 for string 2 and 7 for string 6, as streams
        // 1 and 2.
        assertEquals(listOf("3", "7"), played())
        touch(ACTION_MOVE, 0, 0 to right(2), 1 to right(6))
        // One move starts both loops, 45 and 49, as streams 3 and 4.
        assertEquals(listOf("45 loop", "49 loop"), played())
        // Index 0 is pointer 0 here, so only its loop, stream 3, is stopped.
        touch(ACTION_POINTER_UP, 0, 0 to right(2), 1 to right(6))
        assertEquals(listOf(3), stopped)
        // The remaining pointer, now at index 0, keeps its loop without replaying.
        touch(ACTION_MOVE, 0, 1 to right(6))
        assertEquals(listOf<String>(), played())
        touch(ACTION_UP, 0, 1 to right(6))
        assertEquals(listOf(3, 4), stopped)
        // String 20 is the last row and plays 21, the last plain id.
        touch(ACTION_DOWN, 0, 0 to right(20))
        assertEquals(listOf("21"), played())
    }

    @Test
    fun move_playsEachStringReached_stopsTheLoopLeft_andCarriesALeftHold() {
        touch(ACTION_DOWN, 0, 0 to right(3))
        // Sliding onto a new string plucks it too, so streams 1 and 2 play 4 and 5.
        touch(ACTION_MOVE, 0, 0 to right(4))
        assertEquals(listOf("4", "5"), played())
        touch(ACTION_MOVE, 0, 0 to right(4))
        assertEquals(listOf("47 loop"), played())
        // Leaving the looping string stops its stream 3 and plucks the new string as stream 4.
        touch(ACTION_MOVE, 0, 0 to right(5))
        assertEquals(listOf(3), stopped)
        assertEquals(listOf("6"), played())
        touch(ACTION_UP, 0, 0 to right(5))

        touch(ACTION_DOWN, 0, 0 to left(8))
        touch(ACTION_MOVE, 0, 0 to left(9))
        touch(ACTION_POINTER_DOWN, 1, 0 to left(9), 1 to right(8))
        touch(ACTION_POINTER_UP, 1, 0 to left(9), 1 to right(8))
        touch(ACTION_POINTER_DOWN, 1, 0 to left(9), 1 to right(9))
        // The right touch on string 8 gets plain 9 because the hold has moved to string 9, while
        // string 9 under the hold gets 10 + 21 = 31.
        assertEquals(listOf("9", "31"), played())
    }

    @Test
    fun cancel_releasesEveryPressedPart() {
        touch(ACTION_DOWN, 0, 0 to left(0))
        touch(ACTION_POINTER_DOWN, 1, 0 to left(0), 1 to right(0))
        touch(ACTION_POINTER_DOWN, 2, 0 to left(0), 1 to right(0), 2 to right(10))
        touch(ACTION_MOVE, 0, 0 to left(0), 1 to right(0), 2 to right(10))
        // The plucks are 22 (string 0, shifted) and 11 (string 10), then loops 43 and 53, listed
        // in id order.
        assertEquals(listOf("11", "22", "43 loop", "53 loop"), played())
        touch(ACTION_CANCEL, 0, 0 to left(0), 1 to right(0), 2 to right(10))
        // Cancel stops both loop streams, 3 and 4; the list is sorted because the stop order is
        // not asserted.
        assertEquals(listOf(3, 4), stopped.sorted())
        // Pixel (134, 40) lies in string 0's bridge, x 127..141 and row 36..72, and is back to the
        // idle colour.
        assertColor(0xE8D5B0, view.render().getPixel(134, 40))
        // The hold was released as well, so string 0 plays plain 1, not 22.
        touch(ACTION_DOWN, 0, 0 to right(0))
        assertEquals(listOf("1"), played())
    }
}
