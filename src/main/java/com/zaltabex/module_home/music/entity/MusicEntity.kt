/*
 * Six header entries that QuPuRecyclerAdapter picks by its type index; only the last three carry a
 * subtitle.
 */
package com.zaltabex.module_home.music.entity

import com.zaltabex.module_home.R

val titleList: List<Title> = listOf(
    Title("古筝曲谱精选", R.drawable.img_gzqpjx, null),
    Title("艺术曲谱", R.drawable.img_ysqp, null),
    Title("流行曲谱", R.drawable.img_lxqp, null),
    Title("古筝名曲欣赏", R.drawable.img_gzmqxs, "轻松弹古筝"),
    Title("艺术古曲", R.drawable.img_ysgq, "用古筝演绎心情"),
    Title("流行古筝", R.drawable.img_lxgz, "不会古筝也能玩")
)
