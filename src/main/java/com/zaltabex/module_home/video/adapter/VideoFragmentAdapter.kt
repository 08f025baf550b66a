/*
 * Shows each HotVideoEntity as a row of the adapter_fragment_video layout, with its title as text
 * and its image drawable as the picture. The entity's pid is not read here.
 */
package com.zaltabex.module_home.video.adapter

import com.zaltabex.module_home.R
import com.zaltabex.module_home.video.entity.HotVideoEntity
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder

class VideoFragmentAdapter (list: List<HotVideoEntity>) :
    RVBaseAdapter<HotVideoEntity>(list) {
    override fun bindLayoutId(): Int {
        return R.layout.adapter_fragment_video
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<HotVideoEntity>,
        t: HotVideoEntity,
        position: Int
    ) {
        // Unlike the other adapters, the picture comes from the entity's own drawable id rather
        // than from a random cover.
        holder.setText(R.id.tv_adapter_fragment_video_title,t.title)
            .setImageFromImage(R.id.iv_adapter_fragment_video_image,t.image)
    }
}
