/*
 * A fragment screen that lists the fixed classifyTest categories in a two-column grid; tapping one
 * opens the voice test page for that category. The adapter is built once in initView from the
 * static list, and no model data is observed. The action bar's right icon opens user settings.
 */
package com.zaltabex.module_home.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.libbasecoreui.widget.GridSpacingItemDecoration
import com.zaltabex.module_home.databinding.ActivityTestBinding
import com.zaltabex.module_home.test.adapter.TestClassifyAdapter
import com.zaltabex.module_home.test.entity.VOICE_KEY
import com.zaltabex.module_home.test.entity.classifyTest
import androidx.recyclerview.widget.GridLayoutManager

class TestActivity : BaseViewModelFragment2<BaseViewModel2, ActivityTestBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.myActionBar.setRightIconClick{
            ARouter.getInstance().build("/usermodule/route/USER_SETTING_ACTIVITY").navigation()

        }
        val testClassifyAdapter = TestClassifyAdapter(classifyTest)
        // The span count of 2 matches the first argument of GridSpacingItemDecoration, so the
        // spacing is worked out for the same number of columns.
        binding.rvActivityTest.layoutManager= GridLayoutManager(requireActivity(),2)
        binding.rvActivityTest.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                ConvertUtils.dp2px(10f),
                true
            )
        )
        binding.rvActivityTest.adapter = testClassifyAdapter
        // Navigation happens only when checkCanUsedByPosition(4, true) returns true. The tapped
        // category is sent under VOICE_KEY as a Serializable extra.
        testClassifyAdapter.setOnItemClick { adapter, view, classify, position ->
            if (PublicFunction.checkCanUsedByPosition(4, true)) {
                ARouter.getInstance().build("/home/route/HOME_TEST_VOICE")
                    .withSerializable(VOICE_KEY,classify).navigation()
            }

        }
    }

    override fun initData() {
    }


}
