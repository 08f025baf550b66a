/*
 * Binds a list of video entities into a grid, inflating one item binding per cell. Each cell shows
 * a preview image picked from a fixed set by position, the title and a view-count text, and
 * forwards taps to the optional onBaseItemClickListener. refreshData swaps the backing list and
 * redraws all cells.
 */
package com.zenvatro.module_play_video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.utils.ImageLoadManager
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.databinding.ItemRecommendGridVideoLayoutBinding
import com.zenvatro.module_play_video.utils.RandomUtils

class VideoRecommendGridAdapter : RecyclerView.Adapter<VideoRecommendGridAdapter.ViewHolder> {
    /**
     * The adapter holds this list by reference, and refreshData replaces it rather than copying
     * into it.
     */
    var videoList: MutableList<VideoInfoEntity>
    val context: Context
    var onBaseItemClickListener: OnListClickListener<VideoInfoEntity>? = null
    constructor(context: Context, videoList: MutableList<VideoInfoEntity>) {
        this.context = context
        this.videoList = videoList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRecommendGridVideoLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val videoInfoEntity = videoList.get(position)
        ImageLoadManager.loadForImageView(
            holder.binding.ivVideoPreviewImg,getImage(position )
        )
        holder.binding.tvVideoName.setText(videoInfoEntity.title)
        holder.binding.tvSeeCount.setText(
            RandomUtils.getSeeCount(videoInfoEntity.vid!!) + "人看过"
        )
        // A tap reports the position and entity captured when this cell was bound. With no
        // listener set, the tap does nothing.
        holder.binding.root.setOnClickListener { v: View? ->
            if (onBaseItemClickListener != null) {
                onBaseItemClickListener!!.itemClick(position, videoInfoEntity)
            }
        }
    }

    /**
     * The image ignores the entity and cycles through four drawables: for position 5, 5 % 4 = 1,
     * which gives img_kc_tuijian_4. Every non-negative position matches a branch, so the initial
     * value only acts as a default.
     */
    private fun getImage(position: Int): Int {
        var imageId = R.mipmap.img_kc_tuijian_1
        when (position % 4) {
            0 -> imageId = R.mipmap.img_kc_tuijian_1
            1 -> imageId = R.mipmap.img_kc_tuijian_4
            2 -> imageId = R.mipmap.img_kc_tuijian_2
            3 -> imageId = R.mipmap.img_kc_tuijian_5
        }
        return imageId
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    fun refreshData(videoList: MutableList<VideoInfoEntity>) {
        this.videoList = videoList
        // All cells are rebound, since no finer change information is given.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemRecommendGridVideoLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
