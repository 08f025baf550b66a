/*
 * Checks the home page fragment in two settings. Inside MainActivity, the guzheng nav item
 * switches the pager to page 1, where a VIP user sees a ZitherView that is drawn and plays. Alone
 * in a FragmentActivity, the fragment groups the Room table's rows by name and logs the groups as
 * JSON. The zither helpers from the zither tests read pixels and played sounds, and setUp starts
 * the stub server and turns the video ad switch off before each test.
 */
package com.zaltabex.module_home.fragment

import com.zaltabex.testing.signIn
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.sy.module_zither.zither.ZitherView
import com.sy.module_zither.zither.assertColor
import com.sy.module_zither.zither.render
import com.sy.module_zither.zither.soundPool
import com.sy.module_zither.zither.takePlayed
import com.teldalin.model_adapter.room.data.RoomCustomDatabase
import com.teldalin.model_adapter.room.entity.RoomOneEntity
import com.zaltabex.libbasecoreui.constants.SwitchConfig
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_host.MainActivity
import com.zaltabex.module_host.R
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePageFragmentTest {
    @Before
    fun setUp() {
        StubServer.start()
        SwitchConfig.KEY_ZHENG_VIDEO_AD = false
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    @Config(qualifiers = "w410dp-h1000dp")
    fun zitherTab_forVip_showsTheZitherThatPlaysATouchedString() {
        // Saves a forever-VIP user with expiry 0, so the zither page is shown to a VIP.
        UserInfoUtils.getInstance().saveUserInfo(UserInfoEntity("t", UserInfoEntity.UserInfo("u", 0, true)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_guzheng).performClick()
        assertEquals(1, main.findViewById<ViewPager2>(R.id.vpMainViewPager).currentItem)
        // single() fails if the fragment manager holds no such fragment or more than one.
        val page = main.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()
        val zither = page.requireView().findViewById<ZitherView>(R.id.zitherView)
        // Layout happens asynchronously, so the test waits for a non-zero width before scaling
        // design coordinates.
        waitUntil { zither.width > 0 }

        // design space is 410 dp wide, scaled to the view; string i (1..21) lies in row 36i..36i+36 dp
        // with its line at 36i+18, its bridge at 120+7i..134+7i dp and a note image in the bridge's middle
        val s = zither.width / 410f
        val shot = zither.render()
        // Lookups take design coordinates and scale them by s; for a view 410 px wide, s is 1.
        val px = { x: Float, y: Float -> shot.getPixel((x * s).toInt(), (y * s).toInt()) }
        // These are two background points in the top row, above string 1.
        assertColor(0x2E4A5A, px(405f, 20f))
        assertColor(0x8D5A3B, px(60f, 20f))
        for (i in 1..21) {
            // Each string line, sampled at x 300, and each bridge, sampled 4 dp into its row, has
            // its idle colour.
            assertColor(0xF2D16B, px(300f, 36f * i + 18))
            assertColor(0xE8D5B0, px(127f + 7 * i, 36f * i + 4))
            // The note image counts as drawn if some pixel in a 9 by 17 box inside the bridge has
            // RGB channels that sum to less than 300; for string 1 that box is x 130..138, y
            // 46..62.
            assertTrue((0..8).any { x ->
                (10..26).any { y -> px(123f + 7 * i + x, 36f * i + y).let { (it shr 16 and 255) + (it shr 8 and 255) + (it and 255) < 300 } }
            })
        }

        // y 54 is string 1's line (36 + 18), so a touch at x 300 plays sound 1.
        zither.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300 * s, 54 * s, 0))
        assertEquals(listOf("1"), zither.soundPool().takePlayed())
    }

    @Test
    fun homePage_groupsTheRoomRowsByNameBeforeTheLastDash_andLogsThem() {
        // Earlier log lines are cleared so only this test's output is parsed.
        ShadowLog.clear()
        signIn(vip = true)
        // a row inserted before a restart, with no dash in its name, is read back and grouped alone
        RoomCustomDatabase.getInstance().roomCustomDao().insert(RoomOneEntity("solo_1", "", "独奏", "其他"))
        // Closing the database and nulling its private static instance makes the next getInstance
        // open it afresh, as after a restart.
        RoomCustomDatabase.getInstance().close()
        RoomCustomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomePageFragment()).commitNow()
        // The fragment logs asynchronously; the test waits until some message contains qp_001.
        waitUntil { ShadowLog.getLogs().any { "qp_001" in it.msg } }
        // Names are read straight from the room_custom table rather than through the fragment.
        val names = RoomCustomDatabase.getInstance().openHelper.readableDatabase.query("SELECT * FROM room_custom").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
        }
        // groupBy keeps first-appearance order, and substringBeforeLast returns the whole name
        // when it has no dash.
        val expected = names.groupBy { it.substringBeforeLast("-") }.toList()
        // Requiring at least two groups, and fewer groups than rows, means some rows were merged.
        assertTrue(expected.size in 2 until names.size)

        // LogUtils boxes the JSON in lines starting with a bar, after a head line naming the thread
        val body = ShadowLog.getLogs().flatMap { it.msg.lines() }
            .filter { it.startsWith("│") && "Thread" !in it }.joinToString("") { it.drop(1).trim() }
        // Each logged object is a pair whose first is the group key and whose second holds that
        // group's rows, read back as name lists.
        val logged = Gson().fromJson(body, JsonArray::class.java).map { g ->
            g.asJsonObject["first"].asString to g.asJsonObject["second"].asJsonArray.map { it.asJsonObject["name"].asString }
        }
        // Equal lists mean the logged groups match in keys, members and order.
        assertEquals(expected, logged)
        assertTrue("独奏" to listOf("独奏") in logged)
    }
}
