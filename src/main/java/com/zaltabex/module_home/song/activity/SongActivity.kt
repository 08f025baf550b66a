/*
 * Lists the articles for a SongClassify passed under SHOW_START_KEY. Its title goes to the action
 * bar, and its classify value is passed to SongModel.queryArticle. Every list that articleHome
 * emits replaces the RecyclerView adapter. The model comes from ViewModelProvider scoped to this
 * activity, so it outlives configuration changes.
 */
package com.zaltabex.module_home.song.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.lib_data.entity.db.ArticleEntity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.databinding.ActivitySongBinding
import com.zaltabex.module_home.model.ResumesModelFactory
import com.zaltabex.module_home.model.SongModel
import com.zaltabex.module_home.song.adapter.ArticleRecyclerAdapter
import com.zaltabex.module_home.song.entity.SHOW_START_KEY
import com.zaltabex.module_home.song.entity.SongClassify
import com.zaltabex.module_home.utils.RecyclerViewItemDecoration

class SongActivity : BaseViewModelActivity2<SongModel, ActivitySongBinding>() {
    private lateinit var articleRecyclerAdapter: ArticleRecyclerAdapter
    override fun createViewModel(): SongModel {
        // Returns this activity's existing SongModel if there is one; otherwise
        // ResumesModelFactory creates it.
        return ViewModelProvider(this, ResumesModelFactory())[SongModel::class.java]
    }

    override fun createViewBinding(): ActivitySongBinding {
        return ActivitySongBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this@SongActivity, "#00000000")
        // The cast throws if the extra is missing or of another type.
        val songClassify = intent.getSerializableExtra(SHOW_START_KEY) as SongClassify
        binding.myActionBarActivitySong.setTitle(songClassify.title)
        // The query starts before the observer is added; LiveData still gives the latest value to
        // an observer once it becomes active.
        model.queryArticle(songClassify.classify)
        model.articleHome.observe(this, object : Observer<List<ArticleEntity>> {
            override fun onChanged(t: List<ArticleEntity>) {
                initSongAdapter(t)
            }
        })
    }

    private fun initSongAdapter(articleEntities: List<ArticleEntity>) {

        // A new adapter is built for each emitted list; the field keeps only the latest one.
        articleRecyclerAdapter = ArticleRecyclerAdapter(articleEntities)
        binding.rv.adapter = articleRecyclerAdapter
        binding.rv.layoutManager = LinearLayoutManager(this@SongActivity, RecyclerView.VERTICAL, false)
        // The count check keeps repeated calls, one for each emitted list, from stacking
        // decorations and adding to the spacing.
        if (binding.rv.itemDecorationCount == 0) binding.rv.addItemDecoration(RecyclerViewItemDecoration(this@SongActivity, 15,5,0))

    }
}
