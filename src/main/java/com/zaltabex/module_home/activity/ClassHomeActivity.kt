/*
 * A fragment screen that loads a hot video list into a two-column grid and sends taps to settings,
 * the video player and other learning screens. initView asks VideoModel to load the list for
 * hotVideoPid and observes videoListData. Each value goes to initHotAdapter, which builds the
 * adapter, layout and spacing once and afterwards only refreshes the data. A tap on a grid item
 * opens the player only when it is not a fast repeat and the PublicFunction check passes.
 */
package com.zaltabex.module_home.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.ActivityClassHomeBinding
import com.zaltabex.module_home.utils.RecyclerViewItemDecoration
import com.zaltabex.module_home.video.activity.MusicActivity
import com.zaltabex.module_home.video.activity.NewVideoActivity
import com.zaltabex.module_home.video.adapter.VideoFragmentAdapter
import com.zaltabex.module_home.video.adapter.VideoHotAdapter
import com.zaltabex.module_home.video.entity.TabEntity
import com.zaltabex.module_home.video.entity.hotVideoPid
import com.zaltabex.module_home.video.entity.recommendPid
import com.zaltabex.module_home.video.model.VideoModel
import com.flyco.tablayout.listener.CustomTabEntity

class ClassHomeActivity : BaseViewModelFragment2<VideoModel, ActivityClassHomeBinding>() {
    /**
     * Stays null until the first list arrives; initHotAdapter uses that null to tell the first
     * build from a later refresh.
     */
    private  var videoHotAdapter: VideoHotAdapter?=null
    private  var videoFragmentAdapter: VideoFragmentAdapter?=null
    private val mTitles = arrayOf("热门歌曲", "古筝名曲", "抖音热曲", "幼儿启蒙")
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()

    override fun createViewModel(): VideoModel {
        return VideoModel()
    }

    override fun createViewBinding(): ActivityClassHomeBinding {
        return ActivityClassHomeBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.btnMy.setOnClickListener {
            ARouter.getInstance().build("/usermodule/route/USER_SETTING_ACTIVITY").navigation()
        }
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i]))
        }
        model.loadVideoList(this,hotVideoPid)
        // Every value posted after the load call lands here, so one handler serves both the first
        // list and any later reloads.
        model.videoListData.observe(this){
            initHotAdapter(it)
        }

        // Three of the four text buttons start NewVideoActivity with a title string; the fourth
        // starts MusicActivity with a plain Intent.
        binding.tvActivityClassHomeZeroBasis.setOnClickListener {
            NewVideoActivity.start(requireContext(),"入门学习")

        }
        binding.tvActivityClassHomeCoursesOrder.setOnClickListener {
            NewVideoActivity.start(requireContext(),"进阶学习")

        }
        binding.tvActivityClassHomeAdvancedCourse.setOnClickListener {
            startActivity(Intent(getContext(), MusicActivity::class.java))

        }
        binding.tvActivityClassHomeEmploysSong.setOnClickListener {
            NewVideoActivity.start(requireContext(),"音乐会欣赏")

        }
    }

    private fun goVideo(pid: String) {
        ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
            .withString("playListId", pid).withString("recommendPid",recommendPid).withInt("videoType",1).navigation();
    }

    /**
     * The first call creates the adapter, layout manager and decoration. Later calls only push the
     * new list into the existing adapter.
     */
    private fun initHotAdapter(list: List<VideoInfoEntity>) {
        if (videoHotAdapter == null) {
            videoHotAdapter = VideoHotAdapter(list)
            // The grid itself does not scroll vertically
            binding.rv.layoutManager = object : GridLayoutManager(requireActivity(),2){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            binding.rv.adapter = videoHotAdapter
            // Added only in the first-build branch, so later lists do not stack extra spacing. The
            // values 15, 15 and 0 go straight to RecyclerViewItemDecoration.
            binding.rv.addItemDecoration(
                RecyclerViewItemDecoration(
                    context,
                    15,
                    15,
                    0
                )
            )
        } else {
            // Keeps the current layout manager and decoration and replaces only the displayed
            // items.
            videoHotAdapter?.refreshData(list)
        }
        // This runs after every list, not only the first, so the click handler is set again on
        // each refresh.
        videoHotAdapter?.setOnItemClick { adapter, view, video, position ->
            if (QuickClickUtils.isFastClick()) return@setOnItemClick
            if (PublicFunction.checkCanUsedByPosition(4, true)) {
                // The player route gets the tapped video's vid and pid, the shared recommendPid
                // and videoType 1.
                val postcard = ARouter.getInstance().build("/playvideo/route/activity_video_play")
                        postcard.withString("videoId", video.vid).withString("playListId", video.pid).withString("recommendPid",recommendPid).withInt("videoType",1).navigation();


            }

        }
    }

    override fun initData() {
    }


}
