/*
 * Checks how saved user info decides login and VIP state. Login needs a non-empty token and a user
 * object, VIP depends on the expiry time unless the forever flag is set, and saving null logs out.
 */
package com.zaltabex.libbasecoreui.user

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoUtilsTest {

    private val utils = UserInfoUtils.getInstance()

    /**
     * Builds a user named "u" with the given expiry, in epoch milliseconds, and the given forever
     * flag.
     */
    private fun save(token: String, expire: Long, forever: Boolean) =
        utils.saveUserInfo(UserInfoEntity(token, UserInfoEntity.UserInfo("u", expire, forever)))

    @Test
    fun login_needsATokenAndAUser() {
        assertFalse(utils.isLogin)
        save("", 0, true)
        assertFalse(utils.isLogin)
        assertFalse("no VIP without login", utils.isVip || utils.isForeverVip)
        utils.saveUserInfo(UserInfoEntity("t", null))
        assertFalse(utils.isLogin)
        save("t", 0, false)
        assertTrue(utils.isLogin)
        assertFalse(utils.isVip || utils.isForeverVip)
        utils.saveUserInfo(null)
        assertFalse(utils.isLogin)
    }

    @Test
    fun vip_lastsUntilExpiry_foreverVipAlways() {
        save("t", System.currentTimeMillis() + 60_000, false)
        assertTrue(utils.isVip)
        assertFalse(utils.isForeverVip)
        // An expiry one millisecond in the past no longer counts as VIP.
        save("t", System.currentTimeMillis() - 1, false)
        assertFalse(utils.isVip)
        // An expiry of 0 with the forever flag still counts as VIP.
        save("t", 0, true)
        assertTrue(utils.isVip && utils.isForeverVip)
    }
}
