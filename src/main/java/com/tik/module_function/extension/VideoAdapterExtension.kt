package com.tik.module_function.extension

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zenvatro.module_play_video.adapter.VideoRecommendGridAdapter
import com.zenvatro.module_play_video.adapter.VideoSelectPositionAdapter

/** Shows list as a two-column grid of video cards; a tap goes to listener. */
fun RecyclerView.initGridVideoListAdapter(
    list: MutableList<VideoInfoEntity>,
    listener: OnListClickListener<VideoInfoEntity>
): VideoRecommendGridAdapter {
    val gridAdapter = VideoRecommendGridAdapter(context, list)
    gridAdapter.onBaseItemClickListener = listener
    layoutManager = GridLayoutManager(context, 2)
    adapter = gridAdapter
    return gridAdapter
}

/** Shows list as a horizontal episode selector; a tap goes to listener. */
fun RecyclerView.initSelectVideoPositionAdapter(
    list: MutableList<VideoInfoEntity>,
    listener: OnListClickListener<VideoInfoEntity>
): VideoSelectPositionAdapter {
    val selectAdapter = VideoSelectPositionAdapter(context, list, listener)
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    adapter = selectAdapter
    return selectAdapter
}
