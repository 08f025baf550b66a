package com.zenvatro.module_play_video.utils

import kotlin.random.Random

object RandomUtils {
    /**
     * A view count between 1000 and 99999, always the same for the same vid.
     */
    @JvmStatic
    fun getSeeCount(vid: String): String {
        return Random(vid.hashCode()).nextInt(1000, 100000).toString()
    }
}
