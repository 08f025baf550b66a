/*
 * Checks that each pay-app check looks only at its own package: both report false on a bare
 * package manager, and installing a package through the shadow package manager turns on only its
 * own check.
 */
package com.zaltabex.libbasecoreui.utils

import android.content.pm.PackageInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun payAppChecks_eachFollowsItsOwnInstalledPackage() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(CommonUtils.isWeixinAvilible(app))
        assertFalse(CommonUtils.checkAliPayInstalled(app))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        assertTrue(CommonUtils.checkAliPayInstalled(app))
        // With only the first package installed, the other check stays false, so the two checks do
        // not share a package.
        assertFalse(CommonUtils.isWeixinAvilible(app))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertTrue(CommonUtils.isWeixinAvilible(app))
    }
}
