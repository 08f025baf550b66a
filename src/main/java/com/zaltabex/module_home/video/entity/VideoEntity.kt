/*
 * Holds shared video data: a default pid, the 20 cover drawables that the adapters pick from at
 * random, four category labels, and a list of three HotVideoEntity items for each category. The
 * category lists are top-level vars holding mutable lists, so any code can replace or edit them,
 * and every reader then sees the change.
 */
package com.zaltabex.module_home.video.entity

import com.zaltabex.module_home.R

const val hotVideoPid = "iqy_a_19rrhyy9kl"
/**
 * Two adapters index this list with (0..19).random(), so it needs 20 entries. With fewer entries
 * those lookups would throw IndexOutOfBoundsException, and with more the extra covers would never
 * be shown.
 */
val videoCoverList = listOf<Int>(
    R.drawable.img_sp_1,
    R.drawable.img_sp_2,
    R.drawable.img_sp_3,
    R.drawable.img_sp_4,
    R.drawable.img_sp_5,
    R.drawable.img_sp_6,
    R.drawable.img_sp_7,
    R.drawable.img_sp_8,
    R.drawable.img_sp_9,
    R.drawable.img_sp_10,
    R.drawable.img_sp_11,
    R.drawable.img_sp_12,
    R.drawable.img_sp_13,
    R.drawable.img_sp_14,
    R.drawable.img_sp_15,
    R.drawable.img_sp_16,
    R.drawable.img_sp_17,
    R.drawable.img_sp_18,
    R.drawable.img_sp_19,
    R.drawable.img_sp_20,
)

const val POPULAR_SONGS = "热门歌曲" // 热门歌曲
const val GUZHENG_FAMOUS = "古筝名曲" // 古筝名曲
const val TRILL_HOT_SONG = "抖音热曲" // 抖音热曲
const val BABY_INITIATION = "幼儿启蒙" // 幼儿启蒙
var popularSongs = mutableListOf(
    HotVideoEntity("新爱琴古筝演奏中国民歌101首","iqy_a_i3asa64115",R.drawable.img_kc_1),
    HotVideoEntity("【七弦古琴网】古琴演奏视频","iqy_playlist409676602",R.drawable.img_kc_2),
    HotVideoEntity("古筝名曲欣赏","iqy_playlist437945002",R.drawable.img_kc_3),
)
var guzhengFamous = mutableListOf(
    HotVideoEntity("【古筝翻奏】微微 青春有你2", "bilibili_BV1L5411W7gR", R.drawable.img_kc_5),
    HotVideoEntity("【不染-毛不易 猪妮娅古筝教学】", "bilibili_BV1zt4y1y7x3", R.drawable.img_kc_6),
    HotVideoEntity("超深情！《我和我的祖国》古筝弹奏", "zj_dM2VdLLkUos", R.drawable.img_kc_7),
)
var trillHotSong = mutableListOf(
    HotVideoEntity("古筝版《大鱼》", "zj_jdDnUqaz9gR", R.drawable.img_kc_9),
    HotVideoEntity("【古筝流行曲】《成都》", "zj_pfiSo43bnWC", R.drawable.img_kc_10),
    HotVideoEntity("古筝曲“雨碎江南”", "zj_SbZbBdcoAnD", R.drawable.img_kc_11),
)
var babyInitiation = mutableListOf(
    HotVideoEntity("【跟着汤圆学古筝】第1季", "zj_75NucJynSHu", R.drawable.img_kc_8),
    HotVideoEntity("【跟着汤圆学古筝】第2季", "zj_adJbpUBFJUj", R.drawable.img_kc_4),
    HotVideoEntity("新爱琴·古筝演奏儿童歌曲", "iqy_a_1g4gcbj3zfd", R.drawable.img_kc_12),
)
/**
 * This is the same pid as the first entry of popularSongs.
 */
const val recommendPid = "iqy_a_i3asa64115"//推荐视频id
