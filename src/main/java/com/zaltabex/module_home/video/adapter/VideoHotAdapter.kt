/*
 * Lists VideoInfoEntity items with the adapter_class_remen_video layout, the same layout
 * NewVideoAdapter inflates through its view binding. Each row shows the entity's desc as its
 * title.
 */
package com.zaltabex.module_home.video.adapter

import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.module_home.R
import com.zaltabex.module_home.video.entity.videoCoverList
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder

class VideoHotAdapter (list: List<VideoInfoEntity>) :
    RVBaseAdapter<VideoInfoEntity>(list) {
    override fun bindLayoutId(): Int {
        return R.layout.adapter_class_remen_video
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<VideoInfoEntity>,
        t: VideoInfoEntity,
        position: Int
    ) {
        // The cover has no link to the entity, because getImage ignores the position and picks a
        // new random cover on every bind.
        holder.setImageFromImage(R.id.iv_adapter_class_remen_video_image, getImage(position))
            .setText(R.id.tv_adapter_class_remen_video_title,t.desc)
    }

    private fun getImage(i: Int): Int {
        // The range 0 to 19 includes both ends, which covers all 20 entries of videoCoverList.
        return videoCoverList[(0..19).random()]
    }
}
