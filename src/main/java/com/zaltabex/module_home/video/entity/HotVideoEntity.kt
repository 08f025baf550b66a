package com.zaltabex.module_home.video.entity

/**
 * Pairs a card title and a playlist id with a cover drawable id.
 */
data class HotVideoEntity(val title:String,val pid:String,val image:Int)
