/*
 * Shows (title, playlist id) pairs as video cards, each with the pair's first value as its title
 * and a cover picked at random from the shared cover list. Tapping a card uses ARouter to open the
 * video list play screen, passing the pair's second value as playListId, recommendedVideo as
 * recommendPid and a videoType of 2.
 */
package com.zaltabex.module_home.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.adapter.BaseSingleRVAdapter
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.module_home.databinding.AdapterClassRemenVideoBinding
import com.zaltabex.module_home.song.entity.recommendedVideo
import com.zaltabex.module_home.video.entity.videoCoverList

class NewVideoAdapter(context: Context, data: List<Pair<String, String>?>) :
    BaseSingleRVAdapter<String, Pair<String, String>, AdapterClassRemenVideoBinding>(
        context, data
    ) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterClassRemenVideoBinding {
        return AdapterClassRemenVideoBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: AdapterClassRemenVideoBinding, entity: Pair<String, String>, position: Int) {
        // getImage ignores the position and picks a random cover, so a row can show a different
        // cover each time it is bound again, for example after scrolling back to it.
        binding.ivAdapterClassRemenVideoImage.setImageResource(getImage(position))
        binding.tvAdapterClassRemenVideoTitle.text = entity.first
        binding.bg.setOnClickListener {
            // The first item is always playable; the others need the position check
            if (position == 0) {
                ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                    .withString("playListId", entity.second)
                    .withString("recommendPid", recommendedVideo)
                    .withInt("videoType", 2)
                    .navigation()
            }else{
                // When this check returns false, the tap does nothing and no navigation happens.
                if (PublicFunction.checkCanUsedByPosition(
                        4,
                        true
                    )
                ) {
                    ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                        .withString("playListId", entity.second)
                        .withString("recommendPid", recommendedVideo)
                        .withInt("videoType", 2)
                        .navigation()
                }
            }
        }
    }

    private fun getImage(i: Int): Int {
        // The range 0..19 includes both ends, so it gives 20 indices that match the 20 entries of
        // videoCoverList. If covers are added or removed, this range must change with them.
        return videoCoverList[(0..19).random()]
    }
}
