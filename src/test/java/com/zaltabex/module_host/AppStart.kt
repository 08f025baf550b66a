package com.zaltabex.module_host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app on this machine (not a test; the plain test run skips it):
 * `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dopen=ROUTE|ACTIVITY] [-Dclick=ID,ID...]`.
 * It starts the stand-in server, launches LauncherActivity, accepts the privacy dialog and follows the app to its
 * main screen; then it opens the given route or activity (behind the purchase check where the app has one) and taps
 * the given views (resource id names) in turn.
 * Each screen it reaches is printed with the texts on screen and saved as app/target/screens/NN_name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private var shots = 0
    private var current: Activity? = null

    @Test
    fun start() {
        StubServer.start()
        try {
            show(Robolectric.buildActivity(LauncherActivity::class.java).setup().get())
            val privacy = ShadowDialog.getLatestDialog()
            privacy.findViewById<View>(com.zaltabex.libbasecoreui.R.id.tv_privacy_confirm).performClick()
            follow()
            System.getProperty("open")?.takeIf { it.isNotBlank() }?.let { open(it) }
            System.getProperty("click")?.split(",")?.filter { it.isNotBlank() }?.forEach { click(it.trim()) }
        } finally {
            StubServer.stop()
        }
    }

    /** Screens the app opens only after its purchase check (with the check's position); the start keeps to it. */
    private val gated = mapOf(
        "/home/route/HOME_MINE" to 2, "/home/route/HOME_TEST_VOICE" to 4, "/playvideo/route/activity_video_play" to 4,
        "com.zaltabex.module_home.song.activity.ArticleActivity" to 1, "com.zaltabex.module_home.song.activity.NewWatchActivity" to 3,
    )

    private fun open(target: String) {
        val activity = current!!
        if (gated[target]?.let { PublicFunction.checkCanUsedByPosition(it, true) } == false) {
            follow()
            return
        }
        if (target.startsWith("/")) {
            val result = ARouter.getInstance().build(target).navigation(activity)
            if (result is Fragment) {
                val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                host.supportFragmentManager.beginTransaction().add(android.R.id.content, result).commitNow()
                current = host
            }
        } else {
            activity.startActivity(Intent(activity, Class.forName(target)))
        }
        follow()
    }

    private fun click(idName: String) {
        val activity = current!!
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val view = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)
            ?: activity.findViewById<View>(id) ?: error("no view $idName on ${activity.javaClass.simpleName}")
        view.performClick()
        follow()
    }

    /** Waits for the app to settle, opens each activity it starts and shows what is on screen. */
    private fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 5000
        var shown = false
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = app.nextStartedActivity
            if (intent != null) {
                show(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get())
                shown = true
            }
            Thread.sleep(50)
        }
        if (!shown) current?.let { show(it) }
    }

    private fun show(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        current = activity
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.ownerActivity in listOf(null, activity) }
        println("== ${activity.javaClass.name}: ${texts(activity.window.decorView).joinToString(" | ")}")
        save(activity.window.decorView, activity.javaClass.simpleName)
        if (dialog != null) {
            println("   dialog: ${texts(dialog.window!!.decorView).joinToString(" | ")}")
            save(dialog.window!!.decorView, activity.javaClass.simpleName + "_dialog")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, name: String) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/%02d_%s.png".format(++shots, name))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.absolutePath}")
    }
}
