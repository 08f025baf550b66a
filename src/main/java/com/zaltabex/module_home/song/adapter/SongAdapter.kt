/*
 * Binds Triples of title, comma-separated images and mode into adapter_song_qu rows. The mode
 * decides both the title and the image: 1 keeps the full title and resolves the first image
 * through PictureUtils, while other values trim the title and use the image string as is.
 */
package com.zaltabex.module_home.song.adapter

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.module_home.R
import com.zaltabex.module_home.utils.PictureUtils
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder

class SongAdapter(lists: List<Triple<String, String,Int>>) : RVBaseAdapter<Triple<String, String,Int>>(lists){
    override fun bindLayoutId(): Int {
        return R.layout.adapter_song_qu
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<Triple<String, String,Int>>,
        t: Triple<String,String,Int>,
        position: Int
    ) {
        // Only the first image is shown. Splitting a string with no commas yields one element, so
        // list[0] always exists.
        val list = t.second.split(",")
        LogUtils.dTag(t.first, PictureUtils.getImageUri(list[0]))
        holder.setText(R.id.iv_adapter_song_qu_title, getTitle(t.third,t.first))
            .setImageFromGlide(R.id.iv_adapter_song_qu_image, getImageUrl(t.third,list[0]), R.mipmap.ic_loading, R.mipmap.ic_error)
    }

    private fun getImageUrl(mode:Int,url:String):String{
            return if(mode==1){
                PictureUtils.getImageUri(url)
            }else{
                url
            }
    }

    // For types other than 1, drops the part after the last '-'
    private fun getTitle(mode:Int,title:String):String{
        // For example, "Song-Live" with mode 2 gives "Song", while "Song" with mode 2 stays
        // "Song".
        val lastIndex = title.lastIndexOf("-")
        return  if(mode==1 || lastIndex < 0){
            title
        }else{
            title.substring(0,lastIndex)
        }
    }
}
