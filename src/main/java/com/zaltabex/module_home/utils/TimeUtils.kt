package com.zaltabex.module_home.utils

import android.content.res.Resources

/**
 * Converts milliseconds to mm:ss, e.g. 125000 gives "02:05". Minutes are not capped at 59, so
 * 6000000 gives "100:00".
 */
fun msecToPlayTime(time: Int): String {
    var playTime: String
    var minTime = (time / 60000).toString()
    val secTime = (time % 60000 / 1000).toString()
    val minTime2 = minTime.toInt()
    if (minTime2 < 10) {
        minTime = "0$minTime"
    }
    val secTime2 = secTime.toInt()
    playTime = if (secTime2 < 10) {
        "$minTime:0$secTime"
    } else {
        "$minTime:$secTime"
    }
    return playTime
}

/**
 * dp转px
 */
fun dpToPx(dp: Int): Int {
    val density: Float = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}
