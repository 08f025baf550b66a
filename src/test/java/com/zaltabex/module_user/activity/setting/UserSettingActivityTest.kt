/*
 * Exercises UserSettingActivity's rows in logged-out, logged-in and payment-off states. It checks
 * the screen each row starts, the login label text and the clear-cache dialogs. setUp starts
 * StubServer and loads switches before any activity is built, so rows that depend on switches see
 * them at creation. Row taps go through tap, which clicks a view and waits for the next started
 * activity, so each tapped row must start one or waitUntil times out. Login state is changed
 * directly with signIn or saveUserInfo, and the label is checked after the matching EventBus event
 * is posted.
 */
package com.zaltabex.module_user.activity.setting

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zaltabex.lib_data.constants.EventBusConstants
import com.zaltabex.lib_data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.dialog.LoadingDialog
import com.zaltabex.libbasecoreui.ui.AboutUsActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.ui.FeedBackActivity
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.R
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.module_user.signin.SignInStandInActivity
import com.zaltabex.module_user.toastText
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.loadSwitches
import com.zaltabex.testing.nextStartedActivity
import com.zaltabex.testing.signIn
import com.zenvatro.module_play_video.activity.FragmentContainerActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import com.zaltabex.libbasecoreui.R as BaseR

@RunWith(RobolectricTestRunner::class)
class UserSettingActivityTest {
    @Before
    fun setUp() {
        StubServer.start()
        loadSwitches()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun launch() = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()

    /**
     * Consumes the started intent while reading its class name, so each following tap sees only
     * the activity it started itself.
     */
    private fun UserSettingActivity.tap(id: Int): String {
        findViewById<View>(id).performClick()
        return nextStartedActivity().component!!.className
    }

    private fun UserSettingActivity.label() = findViewById<TextView>(R.id.tv_user_login).text.toString()

    @Test
    fun loggedOut_rowsOpenTheirScreens_vipAndLabelGoToSignIn() {
        val a = launch()
        assertEquals("点击登录", a.label())
        // While logged out, both the VIP row and the login label lead to SignInStandInActivity.
        assertEquals(SignInStandInActivity::class.java.name, a.tap(R.id.stVipContainer))
        assertEquals(SignInStandInActivity::class.java.name, a.tap(R.id.tv_user_login))
        assertEquals(FeedBackActivity::class.java.name, a.tap(R.id.stUserFeedBack))
        assertEquals(AboutUsActivity::class.java.name, a.tap(R.id.stAboutUs))
        assertEquals(CustomerServiceActivity::class.java.name, a.tap(R.id.stContactServer))
        assertEquals(PrivacySettingActivity::class.java.name, a.tap(R.id.stYinsi))
        // The collect row is tapped only after the clock moves one second past the burst of
        // earlier taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        a.findViewById<View>(R.id.stVideoCollect).performClick()
        val collect = nextStartedActivity()
        assertEquals(FragmentContainerActivity::class.java.name, collect.component!!.className)
        // 1001 is the type that makes FragmentContainerActivity show the video collection, as
        // FragmentContainerActivityTest also uses.
        assertEquals(1001, collect.getIntExtra("type", 0))
    }

    @Test
    fun loggedIn_labelShowsName_vipRowOpensVipScreen_eventsRefreshLabel() {
        val a = launch()
        // signIn only saves the user; the label is checked after LOGIN_SUCCESS is posted.
        signIn(vip = false, name = "小筝")
        EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_SUCCESS))
        assertEquals("小筝", a.label())
        assertEquals(OpenVipActivity::class.java.name, a.tap(R.id.stVipContainer))
        // Logged in, the VIP row now opens OpenVipActivity, while the label tap still starts
        // SignInStandInActivity.
        assertEquals(SignInStandInActivity::class.java.name, a.tap(R.id.tv_user_login))
        // Saving null clears the user, and the LOGIN_OUT event then brings back the logged-out
        // text.
        UserInfoUtils.getInstance().saveUserInfo(null)
        EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_OUT))
        assertEquals("点击登录", a.label())
    }

    @Test
    fun clearCache_cancelCloses_confirmShowsLoadingThenDone() {
        val a = launch()
        a.findViewById<View>(R.id.stClearCache).performClick()
        // The cast fails the test if the latest dialog is not the CommonTipsDialog confirmation.
        val tips = ShadowDialog.getLatestDialog() as CommonTipsDialog
        tips.findViewById<View>(BaseR.id.tv_tips_cancel).performClick()
        assertFalse(tips.isShowing)
        a.findViewById<View>(R.id.stClearCache).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(BaseR.id.tv_tips_confirm).performClick()
        // Confirming puts a LoadingDialog on top as the latest dialog.
        val loading = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(loading.isShowing)
        // Idling 1500 ms of main-looper time lets the loading dialog close and the success toast
        // appear; toastText also reads ToastUtils toasts that use their own view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(loading.isShowing)
        assertEquals("清理成功", toastText())
    }

    @Test
    fun payOff_hidesVipRowAndLoginLabel() {
        // pay_status false must be served and loaded before launch so the screen hides both the
        // VIP row and the login label.
        StubServer.switches().addProperty("pay_status", false)
        loadSwitches()
        val a = launch()
        assertEquals(View.GONE, a.findViewById<View>(R.id.stVipContainer).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_user_login).visibility)
        // Puts pay_status back to true and reloads, undoing this test's switch change.
        StubServer.switches().addProperty("pay_status", true)
        loadSwitches()
    }
}
