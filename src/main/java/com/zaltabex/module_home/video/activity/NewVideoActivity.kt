/*
 * Shows a two-column grid of videos for one course level. A caller starts it through start(),
 * which stores the level label under "VIDEO_JI_KEY". initView reads that label back, uses it as
 * the action bar title, and maps it through getVideoList to one of the predefined Pair lists
 * handed to NewVideoAdapter.
 */
package com.zaltabex.module_home.video.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.ActivityNewVideoBinding
import com.zaltabex.module_home.song.entity.chujiVideo
import com.zaltabex.module_home.song.entity.gaoVideo
import com.zaltabex.module_home.song.entity.gaojinVideo
import com.zaltabex.module_home.song.entity.jinVideo
import com.zaltabex.module_home.song.entity.kaojiVideo
import com.zaltabex.module_home.song.entity.lingVideo
import com.zaltabex.module_home.song.entity.zhongVideo
import com.zaltabex.module_home.utils.RecyclerViewItemDecoration
import com.zaltabex.module_home.video.adapter.NewVideoAdapter

class NewVideoActivity :
    BaseViewModelActivity2<BaseViewModel2, ActivityNewVideoBinding>() {

    companion object {
        /**
         * Use this rather than a bare Intent so the extra key matches the one initView reads.
         */
        fun start(context: Context,type:String) {
            context.startActivity(Intent(context, NewVideoActivity::class.java).apply {
                putExtra("VIDEO_JI_KEY",type)
            })
        }
    }

    /**
     * A plain BaseViewModel2; initView uses only the binding and intent data.
     */
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityNewVideoBinding {
        return ActivityNewVideoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00000000")

        // Null when the activity is started without the extra; the title then receives null and
        // getVideoList falls back to gaoVideo.
        val type = intent.getStringExtra("VIDEO_JI_KEY")

        binding.myActionBar.setTitle(type)

        val adapter = NewVideoAdapter(this, getVideoList(type))

        // Two columns, with each Pair in the list filling one cell.
        binding.rvVideo.layoutManager = GridLayoutManager(this, 2)
        binding.rvVideo.adapter = adapter
        // Added in initView, so it is applied once per activity creation.
        binding.rvVideo.addItemDecoration(RecyclerViewItemDecoration(this,
            15, 15, 0))
    }

    /**
     * Matches the exact label strings passed to start(). Any other label, or null, yields
     * gaoVideo, so a misspelt label shows that list instead of failing.
     */
    private fun getVideoList(type: String?): List<Pair<String, String>> {
        return when (type) {
            "零基础" -> {
                lingVideo
            }

            "初级" -> {
                chujiVideo
            }

            "中级" -> {
                zhongVideo
            }

            "课程进阶" -> {
                jinVideo
            }

            "高级课程" -> {
                gaojinVideo
            }

            "考级曲谱" -> {
                kaojiVideo
            }

            else -> {
                gaoVideo
            }
        }
    }
}
