/*
 * A fragment screen that shows articles queried for a fixed keyword in a vertical list and opens
 * song category pages. SongModel comes from ViewModelProvider with ResumesModelFactory, so it is
 * scoped to this fragment. initView starts queryArticle and observes articleHome; each result
 * rebuilds the list adapter. Four category buttons open the same HOME_SONG route, each passing a
 * different songClassifyList entry.
 */
package com.zaltabex.module_home.activity

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_data.entity.db.ArticleEntity
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_home.databinding.ActivitySongHomeBinding
import com.zaltabex.module_home.model.ResumesModelFactory
import com.zaltabex.module_home.model.SongModel
import com.zaltabex.module_home.song.adapter.ArticleRecyclerAdapter
import com.zaltabex.module_home.song.entity.SHOW_START_KEY
import com.zaltabex.module_home.song.entity.songClassifyList
import com.zaltabex.module_home.utils.RecyclerViewItemDecoration

class SongHomeActivity : BaseViewModelFragment2<SongModel, ActivitySongHomeBinding>() {
    /**
     * Set in onAttach, so it can be used only once the fragment is attached; initSongAdapter
     * relies on it.
     */
    private lateinit var mContext: Context
    private lateinit var articleRecyclerAdapter: ArticleRecyclerAdapter
    override fun createViewModel(): SongModel {
        return ViewModelProvider(this,ResumesModelFactory()).get(SongModel::class.java)
    }

    override fun createViewBinding(): ActivitySongHomeBinding {
        return ActivitySongHomeBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.btnMy.setOnClickListener {
            ARouter.getInstance().build("/usermodule/route/USER_SETTING_ACTIVITY").navigation()
        }
        model.queryArticle("古筝入门")
        model.articleHome.observe(this){
            initSongAdapter(it)
        }
        // Buttons map to songClassifyList indices 0 to 3, so that list needs at least four
        // entries, or a click throws IndexOutOfBoundsException.
        binding.tvActivitySongHomeHot.setOnClickListener {
            ARouter.getInstance().build("/home/route/HOME_SONG")
                .withSerializable(SHOW_START_KEY,songClassifyList[0]).navigation()
        }
        binding.tvActivitySongHomePopular.setOnClickListener {
            ARouter.getInstance().build("/home/route/HOME_SONG")
                .withSerializable(SHOW_START_KEY,songClassifyList[1]).navigation()
        }
        binding.tvActivitySongHomeGuzheng.setOnClickListener {
            ARouter.getInstance().build("/home/route/HOME_SONG")
                .withSerializable(SHOW_START_KEY,songClassifyList[2]).navigation()
        }
        binding.tvActivitySongHomeTrill.setOnClickListener {
            ARouter.getInstance().build("/home/route/HOME_SONG")
                .withSerializable(SHOW_START_KEY,songClassifyList[3]).navigation()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mContext=requireContext()
    }

    /**
     * Each result creates a new ArticleRecyclerAdapter and a new layout manager, so the old list
     * is replaced, not updated.
     */
    private fun initSongAdapter(list: List<ArticleEntity>) {
        articleRecyclerAdapter = ArticleRecyclerAdapter(list)
        binding.rv.adapter = articleRecyclerAdapter
        binding.rv.layoutManager= LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
        // The count check keeps a single spacing decoration even though this runs on every result.
        // For example, the second result sees a count of 1 and skips adding another.
        if (binding.rv.itemDecorationCount == 0) binding.rv.addItemDecoration(
            RecyclerViewItemDecoration(mContext,15,5,0)
        )
    }

    override fun initData() {
    }

}
