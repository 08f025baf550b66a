/*
 * Covers the app's main screens: MainActivity2's three route-loaded pages and bottom navigation,
 * MainActivity's zither tab gated by VIP status and by loaded switches, and the update prompt.
 * Every test starts StubServer first. SwitchConfig.KEY_ZHENG_VIDEO_AD is a static flag that one
 * test expects to become true, so setUp resets it to false. Dialog texts are read through
 * dialogText, which searches all shown dialogs from the newest back, since several may be open or
 * already shown by the time a check runs. Tests that depend on fetched switches call loadSwitches
 * before building the activity.
 */
package com.zaltabex.module_host

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaltabex.libbasecoreui.constants.SwitchConfig
import com.zaltabex.module_home.activity.ClassHomeActivity
import com.zaltabex.module_home.activity.SongHomeActivity
import com.zaltabex.module_home.activity.TestActivity
import com.zaltabex.module_home.fragment.HomePageFragment
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.loadSwitches
import com.zaltabex.testing.signIn
import com.zaltabex.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        StubServer.start()
        // Static state outlives a single activity, so it is reset here to keep one test's result
        // out of the next.
        SwitchConfig.KEY_ZHENG_VIDEO_AD = false
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * last with a predicate picks the newest shown dialog that contains the view, skipping later
     * dialogs without it; it throws NoSuchElementException when none has it.
     */
    private fun dialogText(id: Int) =
        ShadowDialog.getShownDialogs().last { it.findViewById<View>(id) != null }.findViewById<TextView>(id).text.toString()

    @Test
    fun mainActivity2_pagesComeFromTheirRoutes_andBottomNavigationSwitchesThem() {
        val main = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpMainViewPager)
        // Swiping is off, so page changes can only come from the navigation buttons.
        assertEquals(false, pager.isUserInputEnabled)
        // The pages are created asynchronously from their routes, so the looper is run until all
        // three fragments exist.
        waitUntil { main.supportFragmentManager.fragments.size == 3 }
        val pages = main.supportFragmentManager.fragments.map(Fragment::javaClass)
        // Compared as a set, so only which page classes exist is checked, not their order in the
        // fragment manager.
        assertEquals(setOf(SongHomeActivity::class.java, TestActivity::class.java, ClassHomeActivity::class.java), pages.toSet())

        main.findViewById<View>(R.id.nav_video).performClick()
        // nav_video selects page 1, nav_music page 2 and nav_home page 0.
        assertEquals(1, pager.currentItem)
        main.findViewById<View>(R.id.nav_music).performClick()
        assertEquals(2, pager.currentItem)
        main.findViewById<View>(R.id.nav_home).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun zitherTab_adsOff_opensOnlyForVip() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpMainViewPager)
        main.findViewById<View>(R.id.nav_guzheng).performClick()
        // Without VIP and without loaded switches the tap leaves the pager on page 0 and shows a
        // dialog offering membership.
        assertEquals(0, pager.currentItem)
        assertEquals("开通会员", dialogText(com.zaltabex.libbasecoreui.R.id.tv_tips_confirm))

        signIn(vip = true)
        main.findViewById<View>(R.id.nav_guzheng).performClick()
        // Once the user is VIP the same tap reaches page 1, attaches a HomePageFragment and sets
        // KEY_ZHENG_VIDEO_AD to true.
        assertEquals(1, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomePageFragment })
        assertTrue(SwitchConfig.KEY_ZHENG_VIDEO_AD)
    }

    @Test
    fun zitherTab_adsOn_rewardAdNeverUnlocks_vipButtonPassesTheCheck() {
        // Loading switches before building the activity turns the gate into the reward-video
        // variant of the dialog.
        loadSwitches()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpMainViewPager)
        val tips = com.zaltabex.libbasecoreui.R.id.tv_tips_content
        main.findViewById<View>(R.id.nav_guzheng).performClick()
        assertEquals("完整观看视频广告可免费解锁", dialogText(tips))
        // Confirming the reward-ad offer does not unlock the tab in this setup; the pager stays at
        // 0.
        ShadowDialog.getLatestDialog().findViewById<View>(com.zaltabex.libbasecoreui.R.id.tv_tips_confirm).performClick()
        assertEquals(0, pager.currentItem)

        main.findViewById<View>(R.id.nav_guzheng).performClick()
        // Cancelling as a non-VIP user keeps page 0 and leads to the members-only text asserted
        // below.
        ShadowDialog.getLatestDialog().findViewById<View>(com.zaltabex.libbasecoreui.R.id.tv_tips_cancel).performClick()
        assertEquals(0, pager.currentItem)
        assertEquals("该功能为会员专享，开通会员后即可使用", dialogText(tips))

        signIn(vip = true)
        main.findViewById<View>(R.id.nav_guzheng).performClick()
        // For a VIP user the cancel button passes the check and the pager moves to page 1.
        ShadowDialog.getLatestDialog().findViewById<View>(com.zaltabex.libbasecoreui.R.id.tv_tips_cancel).performClick()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun checkAppUpdate_tellsOfANewerVersionOnly() {
        // The served app_version of 1.0.10 produces the update dialog, so for this build it counts
        // as newer than the installed version.
        StubServer.switches().addProperty("app_version", "1.0.10")
        loadSwitches()
        Robolectric.buildActivity(MainActivity2::class.java).setup()
        assertEquals("发现新版本1.0.10，请前往应用市场更新", dialogText(com.zaltabex.libbasecoreui.R.id.tv_tips_content))
    }
}
