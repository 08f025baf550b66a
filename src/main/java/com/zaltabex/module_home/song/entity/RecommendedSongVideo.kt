/*
 * Data class pairing a drawable id, difficulty label, star count and video id.
 */
package com.zaltabex.module_home.song.entity

data class RecommendedSongVideo(
    val image:Int,
    val difficulty:String,
    val star_num:Float,
    val videoPid:String
)
