/*
 * Shows one of four fixed video lists in a RecyclerView, chosen by a category string. The factory
 * stores the category in the fragment arguments, and onCreate reads it back. initView then matches
 * the category against the four category constants and hands the matching list to initVideo. The
 * first list builds the adapter and layout manager; later calls only swap the data into the same
 * adapter.
 */
package com.zaltabex.module_home.video.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.FragmentVideoBinding
import com.zaltabex.module_home.video.adapter.VideoFragmentAdapter
import com.zaltabex.module_home.video.entity.HotVideoEntity
import com.zaltabex.module_home.video.entity.babyInitiation
import com.zaltabex.module_home.video.entity.BABY_INITIATION
import com.zaltabex.module_home.video.entity.GUZHENG_FAMOUS
import com.zaltabex.module_home.video.entity.POPULAR_SONGS
import com.zaltabex.module_home.video.entity.TRILL_HOT_SONG
import com.zaltabex.module_home.video.entity.guzhengFamous
import com.zaltabex.module_home.video.entity.popularSongs
import com.zaltabex.module_home.video.entity.trillHotSong

class VideoFragment: BaseViewModelFragment2<BaseViewModel2, FragmentVideoBinding>(){

    private var category: String? = null
    private var videoFragmentAdapter: VideoFragmentAdapter?=null

    companion object{
        private const val VIDEO_KEY = "VIDEO_KEY"
        /**
         * Passing the category through arguments lets the system restore it when it recreates the
         * fragment, since a fragment is rebuilt through its empty constructor.
         */
        fun getVideoFragment(category: String):VideoFragment{
            val fragment = VideoFragment()
            val bundle = Bundle()
            bundle.putString(VIDEO_KEY,category)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewModel(): BaseViewModel2?{
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentVideoBinding?{
        return FragmentVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, category stays null and initView then stops at its empty check.
        if (arguments != null){
            category = arguments?.getString(VIDEO_KEY)
        }
    }

    override fun initView(containerView: View) {
        // Null and empty both count as missing: a toast is shown and no adapter is created, so the
        // RecyclerView stays empty.
        if (TextUtils.isEmpty(category)){
            showToast("视频获取错误")
            LogUtils.d("3333")
            return
        }
        when{
            TextUtils.equals(category,POPULAR_SONGS) ->{
                initVideo(popularSongs)
            }
            TextUtils.equals(category,GUZHENG_FAMOUS) ->{
                initVideo(guzhengFamous)
            }
            TextUtils.equals(category,TRILL_HOT_SONG) ->{
                initVideo(trillHotSong)
            }
            TextUtils.equals(category,BABY_INITIATION) ->{
                initVideo(babyInitiation)
            }
        }

    }

    private fun initVideo(list: List<HotVideoEntity>){
        // Only the first call wires the RecyclerView. A second call, say with guzhengFamous after
        // popularSongs, reuses the adapter through refreshData instead of building a new one.
        if (videoFragmentAdapter == null){
            videoFragmentAdapter = VideoFragmentAdapter(list)
            binding.rvFragmentVideo.layoutManager = object : LinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL,false){
                // Returning false stops the RecyclerView from scrolling vertically by itself.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            binding.rvFragmentVideo.adapter = videoFragmentAdapter
        }else{
            videoFragmentAdapter?.refreshData(list)
        }
    }

    override fun initData() {

    }
}
