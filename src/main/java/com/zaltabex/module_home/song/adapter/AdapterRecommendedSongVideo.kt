/*
 * Fills one row of the adapter_recommended_song_video layout from each RecommendedSongVideo.
 * bindLayoutId supplies the layout, and convert sets a star rating from star_num, a difficulty
 * label and an image.
 */
package com.zaltabex.module_home.song.adapter

import com.zaltabex.module_home.R
import com.zaltabex.module_home.song.entity.RecommendedSongVideo
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder
import com.kaelli.niceratingbar.NiceRatingBar

class AdapterRecommendedSongVideo(list: List<RecommendedSongVideo>) : RVBaseAdapter<RecommendedSongVideo>(list) {
    override fun bindLayoutId(): Int {
        return R.layout.adapter_recommended_song_video
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<RecommendedSongVideo>,
        t: RecommendedSongVideo,
        position: Int
    ) {
        // The rating bar is looked up on itemView because the holder's chained setters only cover
        // text and images.
        holder.itemView.findViewById<NiceRatingBar>(R.id.star_adapter_recommended_song_video_difficulty).rating =
            t.star_num
        holder.setText(R.id.tv_adapter_recommended_song_video_difficulty, t.difficulty)
            .setImageFromImage(R.id.iv_adapter_recommended_song_video_image, t.image)
    }
}
