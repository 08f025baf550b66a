/*
 * Shows the collected videos in a grid fed by PlayVideoModel's collectionListData. initView
 * creates the grid adapter with an empty list and refills it on each emission. onResume triggers
 * the database read when the intent's type extra is TYPE_COLLECTION.
 */
package com.zenvatro.module_play_video.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tik.module_function.extension.initGridVideoListAdapter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.fragment.VideoItemClickListener
import com.zenvatro.module_play_video.model.PlayVideoModel

/**
 * With type 1001 (TYPE_COLLECTION) it lists the collected videos, newest first; a tap plays the
 * video. The list is read again whenever the screen comes back.
 */
class FragmentContainerActivity : BaseViewModelActivity2<PlayVideoModel, ViewBinding>() {

    companion object {
        const val TYPE_COLLECTION = 1001
    }

    override fun createViewModel(): PlayVideoModel {
        return PlayVideoModel()
    }

    override fun createViewBinding(): ViewBinding {
        // Inflated without a parent; the lambda gives a ViewBinding whose getRoot returns this
        // view.
        val root = layoutInflater.inflate(R.layout.activity_fragment_container, null)
        return ViewBinding { root }
    }

    override fun initView() {
        val adapter = findViewById<RecyclerView>(R.id.rvVideoCollection)
            .initGridVideoListAdapter(mutableListOf(), VideoItemClickListener)
        model.collectionListData.observe(this) {
            // A new mutable copy of the emitted list is handed to the adapter.
            adapter.refreshData(it.toMutableList())
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing extra reads as 0, so only type 1001 loads anything.
        if (intent.getIntExtra("type", 0) == TYPE_COLLECTION) {
            model.loadCollectionVideoList()
        }
    }
}
