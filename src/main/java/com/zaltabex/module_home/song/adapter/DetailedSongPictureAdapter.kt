/*
 * Shows a list of picture strings, loading each one into a single ImageView with Glide, with
 * loading and error placeholders.
 */
package com.zaltabex.module_home.song.adapter

import com.zaltabex.module_home.R
import com.zaltabex.module_home.utils.PictureUtils
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder

class DetailedSongPictureAdapter(list: List<String>,private val typeInt:Int) : RVBaseAdapter<String>(list) {
    override fun bindLayoutId(): Int {
        return  R.layout.adapter_detailed_song_picture
    }

    override fun convert(holder: RVBaseViewHolder, mList: MutableList<String>, t: String, position: Int) {
        holder.setImageFromGlide(R.id.iv_adapter_detailed_song_picture,getImageUrl(typeInt,t), R.mipmap.ic_loading, R.mipmap.ic_error)
    }

    /**
     * A type of 1 means the string is resolved through PictureUtils.getImageUri. Any other value
     * uses the string unchanged as the image address.
     */
    private fun getImageUrl(type:Int,url:String):String{
        return  when(type){
            1 -> PictureUtils.getImageUri(url)
            else -> url
        }
    }
}
