/*
 * Opens the test-level fragment by router path in a bare activity and checks its nine-row list:
 * the first row's label, a watch count of one to three digits, and its image resource. Tapping a
 * level without VIP shows the member tip and starts nothing. After signing in as VIP, tapping a
 * level opens VoiceActivity with that level's entry from classifyTest.
 */
package com.zaltabex.module_home.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.module_home.R
import com.zaltabex.module_home.row
import com.zaltabex.testing.signIn
import com.zaltabex.module_home.test.activity.VoiceActivity
import com.zaltabex.module_home.test.entity.VOICE_KEY
import com.zaltabex.module_home.test.entity.classifyTest
import com.zaltabex.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    @Test
    fun levelsOpenTheVoiceScreenPastTheGate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/home/route/HOME_TEST").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_activity_test)
        // row waits until the holder for that position exists, so the count below is read after
        // the list is bound.
        val first = rv.row(0)
        assertEquals(9, rv.adapter!!.itemCount)
        assertEquals("入门级", first.findViewById<TextView>(R.id.tv_adapter_test_classify_classify).text)
        assertTrue(first.findViewById<TextView>(R.id.tv_adapter_test_classify_watch).text.matches(Regex("\\d{1,3}人学习")))
        val image = first.findViewById<ImageView>(R.id.iv_adapter_test_classify_image)
        // The image is matched by the drawable resource it was created from.
        assertEquals(R.drawable.img_kaoji_1, shadowOf(image.drawable).createdFromResId)

        first.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The dialog appears after the click, so the test waits for it before reading its text.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val tip = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips_content)
        assertEquals("该功能为会员专享，开通会员后即可使用", tip.text)
        assertNull(app.nextStartedActivity)

        signIn(vip = true)
        rv.row(2).performClick()
        val intent = app.nextStartedActivity
        assertEquals(VoiceActivity::class.java.name, intent.component!!.className)
        // Position 2 maps to classifyTest[2], which is passed as a Serializable extra.
        assertEquals(classifyTest[2], intent.getSerializableExtra(VOICE_KEY))
    }
}
