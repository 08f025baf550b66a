package com.zaltabex.testing

import android.content.Intent
import android.os.Looper
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network results arrive there), failing after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** The next activity the app started, waiting for it. */
fun nextStartedActivity(): Intent {
    var intent: Intent? = null
    waitUntil { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
    return intent!!
}

/** Signs in a user; a VIP one when [vip] (test code decides the user's state). */
fun signIn(vip: Boolean, name: String = "学员") {
    UserInfoUtils.getInstance().saveUserInfo(UserInfoEntity("token-1", UserInfoEntity.UserInfo(name, 0, vip)))
}

/** Loads the switches from the stand-in server as the launcher does. */
fun loadSwitches() {
    var loaded = false
    SwitchKeyUtils.getSwitchKey(object : BaseCallBackListener<String> {
        override fun onSuccess(data: String) { loaded = true }
        override fun onFailed(errorMsg: String) = error(errorMsg)
        override fun onHandlerStart() {}
    })
    waitUntil { loaded }
}
