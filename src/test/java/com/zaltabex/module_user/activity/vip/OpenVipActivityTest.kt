/*
 * Covers OpenVipActivity: closing when logged out, goods loaded from StubServer with the pay
 * button showing the selected price, the buy-protocol page, and payment attempts. setUp starts the
 * server and calls initThirdSdk on the application before each test. payWith runs one attempt: it
 * moves the clock, taps the pay button, idles until the pay-way sheet shows in the window, taps
 * one of its buttons and idles again. StubServer.payRequests records what reached the server,
 * which separates attempts stopped inside the app from those sent on.
 */
package com.zaltabex.module_user.activity.vip

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.dialog.LoadingDialog
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.R
import com.zaltabex.module_user.adapter.VipPriceAdapter
import com.zaltabex.module_user.texts
import com.zaltabex.module_user.toastText
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.nextStartedActivity
import com.zaltabex.testing.signIn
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import com.zaltabex.libbasecoreui.R as BaseR

@RunWith(RobolectricTestRunner::class)
class OpenVipActivityTest {
    @Before
    fun setUp() {
        StubServer.start()
        BaseApplication.getApplication().initThirdSdk()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun launch() = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()

    private fun OpenVipActivity.payText() = findViewById<TextView>(R.id.tvPayMoney).text.toString()

    /**
     * Runs main-looper tasks due within ms of simulated time, so delayed posts fire.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the pay button and then one button of the pay-way sheet. */
    private fun OpenVipActivity.payWith(button: Int) {
        // Separates consecutive payWith calls in one test by a second before each pay tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        findViewById<View>(R.id.tvPayMoney).performClick()
        idle(500)
        // The sheet is searched in the activity's decor view, and its title text confirms it is
        // open before a button is tapped.
        val sheet = window.decorView
        assertTrue(texts(sheet).contains("选择支付方式"))
        sheet.findViewById<View>(button).performClick()
        idle(500)
    }

    @Test
    fun loggedOut_saysSoAndCloses() {
        val a = launch()
        // The toast and finishing happen during setup, with no user action.
        assertEquals("未登录", toastText())
        assertTrue(a.isFinishing)
    }

    @Test
    fun loggedIn_goodsFromServer_firstPreselected_tapSelectsAnother_perksAndBuyProtocol() {
        signIn(vip = false)
        val a = launch()
        // The first of three goods is preselected, so the button shows its 18.00 price once the
        // server reply arrives.
        waitUntil { a.payText() == "确认支付¥18.00" }
        val list = a.findViewById<RecyclerView>(R.id.vipRecyclerView)
        assertEquals(3, list.adapter!!.itemCount)
        // Lets the list lay out so the view holder at position 1 exists.
        idle(100)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping row 1 switches both the button text and the adapter's currentPosition to the
        // 98.00 goods.
        assertEquals("确认支付¥98.00", a.payText())
        assertEquals(1, (list.adapter as VipPriceAdapter).currentPosition)
        assertEquals(4, a.findViewById<RecyclerView>(R.id.vipRecyclerDesc).adapter!!.itemCount)

        a.findViewById<View>(BaseR.id.tv_bar_right).performClick()
        // Builds PrivacyWebActivity from the intent the bar button sent, so the title and loaded
        // URL come from that intent.
        val page = Robolectric.buildActivity(PrivacyWebActivity::class.java, nextStartedActivity()).setup().get()
        assertEquals("会员购买协议", page.findViewById<TextView>(BaseR.id.tv_bar_title).text.toString())
        val url = shadowOf(page.findViewById<WebView>(BaseR.id.web_privacy)).lastLoadedUrl
        assertEquals("file:///android_asset/protocol/buy_protocol.html", url)
        // Opening the asset fails the test if the bundled page is missing from assets.
        page.assets.open("protocol/buy_protocol.html").close()
    }

    @Test
    fun paying_needsThePayApp_foreverVipIsStopped_billingAnswersUnpaid() {
        signIn(vip = false)
        val a = launch()
        waitUntil { a.payText() == "确认支付¥18.00" }
        // With neither pay app installed, both channels stop at a toast and send nothing to the
        // server.
        a.payWith(R.id.ivBtnWXpay)
        assertEquals("请先安装微信客户端！", toastText())
        a.payWith(R.id.ivBtnZfbPay)
        assertEquals("请先安装支付宝客户端！", toastText())
        assertTrue(StubServer.payRequests().isEmpty())

        // Registers the Alipay package with the shadow package manager so the install check for
        // that channel passes.
        shadowOf(a.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        a.payWith(R.id.ivBtnZfbPay)
        val loading = ShadowDialog.getLatestDialog() as LoadingDialog
        waitUntil { !loading.isShowing }
        // The billing answer is unpaid, so the user stays non-VIP; exactly one request went out,
        // with goods 1, channel alipay and the signed-in token.
        assertEquals("未支付", toastText())
        val request = StubServer.payRequests().single()
        assertEquals("1", request["goods_id"])
        assertEquals("alipay", request["pay_channel"])
        assertEquals("token-1", request["token"])
        assertFalse(UserInfoUtils.getInstance().isVip)

        // A VIP user is stopped by a toast before any request, so the count stays at one.
        signIn(vip = true)
        a.payWith(R.id.ivBtnZfbPay)
        assertEquals("您已是永久会员，无须再开通！", toastText())
        assertEquals(1, StubServer.payRequests().size)
    }
}
