/*
 * Runs small settings screens against the stub server: the feedback form, the privacy
 * recommendation switch and how the launcher passes its stored value to the ad layer, and the
 * about and contact screens. The server is started before each test and stopped after it, so the
 * screens' requests reach it.
 */
package com.zaltabex.libbasecoreui.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.zaltabex.lib_ad.AdShowUtils
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.constants.ConfigConstants
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.LauncherActivity
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.nextStartedActivity
import com.zaltabex.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SmallScreensTest {
    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun feedback_emptyIsRefused_textIsSentAndAcknowledged() {
        val a = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val text = a.findViewById<EditText>(R.id.et_feed_back)
        val send = a.findViewById<View>(R.id.tv_feed_back_send)
        // Whitespace-only text is refused like empty text, with a toast and the screen left open.
        text.setText("  ")
        send.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)

        text.setText("希望多一些考级曲谱")
        send.performClick()
        // Sending completes asynchronously, so the test waits for the screen to finish before
        // reading what the server received.
        waitUntil { a.isFinishing }
        assertEquals(listOf("希望多一些考级曲谱"), StubServer.feedbacks())
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacySwitch_showsStoredValue_storesChange_nextLaunchHandsItToAds() {
        var screen = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup()
        // With nothing stored, the switch starts checked.
        assertTrue(screen.get().findViewById<CompoundButton>(R.id.sw_recommend).isChecked)
        screen.get().findViewById<CompoundButton>(R.id.sw_recommend).performClick()
        // The value is read with default true, so only a stored false makes this pass.
        assertFalse(MmkvUtils.get("recommend_switch", true))
        // The first instance is destroyed before another is built, so the second one must read the
        // stored value.
        screen.destroy()
        screen = Robolectric.buildActivity(PrivacySettingActivity::class.java).setup()
        assertFalse(screen.get().findViewById<CompoundButton>(R.id.sw_recommend).isChecked)
        screen.destroy()

        // Marking the privacy dialog as already shown lets the launcher go on to start its next
        // screen, which the test consumes.
        MmkvUtils.put(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        nextStartedActivity()
        // The switched-off value stored above reaches the ad layer as non-personal ads.
        assertFalse(AdShowUtils.getInstance().isPersonalAdsType)
    }

    @Test
    fun aboutUsAndContact_showAppNameVersionAndContactText() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("古筝学习", about.findViewById<TextView>(R.id.tv_about_app_name).text.toString())
        assertEquals("版本号：1.0.0", about.findViewById<TextView>(R.id.tv_about_version).text.toString())
        val contact = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        // The expected text comes from the string resource, so the test follows whatever the
        // resource holds.
        assertEquals(contact.getString(R.string.ui_customer_service_contact),
            contact.findViewById<TextView>(R.id.tv_customer_service).text.toString())
    }
}
