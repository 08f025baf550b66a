/*
 * Covers three rules that need no screen: the purchase gate by position and by VIP or pay switch,
 * the quick-click filter driven by the shadow system clock, and numeric version comparison for
 * updates.
 */
package com.zaltabex.libbasecoreui.viewmodel

import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.stubserver.StubServer
import com.zaltabex.testing.loadSwitches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun purchaseGate_passesOnlyWithPayOffOrAVip() {
        assertFalse(PublicFunction.checkCanUsedByPosition(1, false))
        // The refused call shows no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        // A VIP user expiring a minute from now passes the gate; the user is cleared afterwards,
        // so the pay-switch case runs with no one logged in.
        UserInfoUtils.getInstance().saveUserInfo(UserInfoEntity("t", UserInfoEntity.UserInfo("u", System.currentTimeMillis() + 60_000, false)))
        assertTrue(PublicFunction.checkCanUsedByPosition(4, false))
        UserInfoUtils.getInstance().saveUserInfo(null)

        StubServer.start()
        try {
            // Turning pay_status off on the server and loading the switches lets the gate pass
            // without VIP.
            StubServer.switches().addProperty("pay_status", false)
            loadSwitches()
            assertTrue(PublicFunction.checkCanUsedByPosition(2, true))
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running.
            StubServer.stop()
        }
    }

    @Test
    fun quickClick_dropsClicksWithinTheDelay() {
        // Advancing 5 s first puts any earlier click out of range, so the next call starts fresh.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        assertFalse(QuickClickUtils.isFastClick())
        assertTrue(QuickClickUtils.isFastClick())
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        // Clicks 0 ms and 500 ms after the accepted one are dropped; one 1300 ms after it passes.
        assertTrue(QuickClickUtils.isFastClick())
        ShadowSystemClock.advanceBy(Duration.ofMillis(800))
        assertFalse(QuickClickUtils.isFastClick())
    }

    @Test
    fun updateCheck_comparesVersionsNumerically() {
        // Parts compare as numbers, so 10 beats 9 even though "10" sorts before "9" as text, and
        // "2" beats "1.9.9" on its first part.
        assertTrue(BaseViewModelActivity2.isNewerVersion("1.0.10", "1.0.9"))
        assertTrue(BaseViewModelActivity2.isNewerVersion("2", "1.9.9"))
        assertFalse(BaseViewModelActivity2.isNewerVersion("1.0.0", "1.0.0"))
        // A shorter version equal to the other's prefix is not newer, and empty, non-numeric or
        // null input returns false.
        assertFalse(BaseViewModelActivity2.isNewerVersion("1.0", "1.0.0"))
        assertFalse(BaseViewModelActivity2.isNewerVersion("0.9.9", "1.0.0"))
        assertFalse(BaseViewModelActivity2.isNewerVersion("", "1.0.0"))
        assertFalse(BaseViewModelActivity2.isNewerVersion("abc", "1.0.0"))
        assertEquals(false, BaseViewModelActivity2.isNewerVersion(null, "1.0.0"))
    }
}
