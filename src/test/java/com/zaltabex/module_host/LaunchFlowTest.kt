/*
 * Drives LauncherActivity under Robolectric through the first-run privacy dialog and through later
 * launches. It checks which main screen each path starts and what consent and ad state it leaves
 * behind. Each test starts StubServer before launching, so the launcher's switch fetch reaches it,
 * and stops it afterwards; one test stops and restarts it mid-test to reach the failed-fetch path.
 * Consent lives in MmkvUtils under consentKey, which tests read, or pre-set to pick the
 * later-launch path. privacyDialog reads ShadowDialog's latest dialog, so it is only valid once
 * launch has shown one.
 */
package com.zaltabex.module_host

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zaltabex.lib_ad.AdShowUtils
import com.zaltabex.libbasecoreui.R
import com.zaltabex.libbasecoreui.constants.ConfigConstants
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.nextStartedActivity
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

@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    /**
     * Name of the MMKV entry that records an accepted privacy dialog; reads use a false default,
     * so an absent entry counts as no consent.
     */
    private val consentKey = ConfigConstants.MMKVKEY.privacyDialogIsShow.name

    @Before
    fun startServer() = StubServer.start()

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * setup runs create, start and resume, so anything the launcher shows or starts in those steps
     * has already happened when this returns.
     */
    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /**
     * The non-null assertion throws when no dialog has been shown, so a skipped dialog fails the
     * test instead of passing silently.
     */
    private fun privacyDialog() = ShadowDialog.getLatestDialog()!!

    private fun text(id: Int) = privacyDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun firstLaunch_showsDialog_confirmStoresConsentAndOpensMainScreenOfTheSwitch() {
        val launcher = launch()
        assertTrue(privacyDialog().isShowing)
        // Not cancelable, so back presses and outside touches cannot dismiss it and one of the two
        // buttons must be chosen.
        assertFalse(shadowOf(privacyDialog()).isCancelable)
        assertEquals("\u6e29\u99a8\u63d0\u793a", text(R.id.tv_privacy_title))
        assertEquals("\u62d2\u7edd\u5e76\u9000\u51fa", text(R.id.tv_privacy_cancel))
        assertEquals("\u9605\u8bfb\u5e76\u540c\u610f", text(R.id.tv_privacy_confirm))

        privacyDialog().findViewById<View>(R.id.tv_privacy_confirm).performClick()

        // With StubServer's default switches, confirming routes to MainActivity; the next test
        // sets hide_function to false and gets MainActivity2 instead.
        assertEquals(MainActivity::class.java.name, nextStartedActivity().component!!.className)
        assertTrue(launcher.isFinishing)
        assertTrue(MmkvUtils.get(consentKey, false))
        // Accepting the dialog also leaves AdShowUtils in personalised-ads mode.
        assertTrue(AdShowUtils.getInstance().isPersonalAdsType)
    }

    @Test
    fun hideFunctionSwitchOff_opensTheThreeTabScreen() {
        // Changes the switch payload StubServer serves, so it must happen before launch triggers
        // the fetch.
        StubServer.switches().addProperty("hide_function", false)
        launch()
        privacyDialog().findViewById<View>(R.id.tv_privacy_confirm).performClick()
        assertEquals(MainActivity2::class.java.name, nextStartedActivity().component!!.className)
    }

    @Test
    fun cancel_closesTheAppWithoutConsent() {
        val launcher = launch()
        privacyDialog().findViewById<View>(R.id.tv_privacy_cancel).performClick()
        assertTrue(launcher.isFinishing)
        assertFalse(MmkvUtils.get(consentKey, false))
        // A null next activity means cancelling finished the launcher without routing anywhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun laterLaunch_skipsTheDialog_andFailedSwitchFetchStillOpensMainScreen() {
        // Stored consent makes the launcher skip the dialog; with the server then stopped, the
        // switch fetch fails and the launcher still goes to MainActivity2.
        MmkvUtils.put(consentKey, true)
        MmkvUtils.put("recommend_switch", false)
        StubServer.stop()
        val launcher = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity2::class.java.name, nextStartedActivity().component!!.className)
        assertTrue(launcher.isFinishing)

        // With the server back, a second launch fetches switches and starts MainActivity, while
        // personalised ads stay off because no dialog was accepted in this test.
        StubServer.start()
        launch()
        assertEquals(MainActivity::class.java.name, nextStartedActivity().component!!.className)
        assertFalse(AdShowUtils.getInstance().isPersonalAdsType)
    }

    @Test
    fun protocolLinks_openTheirBundledPages() {
        launch()
        val content = privacyDialog().findViewById<TextView>(R.id.tv_privacy_content)
        // Collects every ClickableSpan in the dialog body; exactly two are expected, and index 1
        // is the one that opens the privacy protocol.
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        spans[1].onClick(content)
        val intent = nextStartedActivity()
        assertEquals(PrivacyWebActivity::class.java.name, intent.component!!.className)
        // PROTOCOL_TYPE holds the enum as a Serializable extra, so equality against
        // PRIVACY_PROTOCOL checks the value itself.
        assertEquals(PrivacyConstantsUtils.ProtocolType.PRIVACY_PROTOCOL, intent.getSerializableExtra("PROTOCOL_TYPE"))
    }
}
