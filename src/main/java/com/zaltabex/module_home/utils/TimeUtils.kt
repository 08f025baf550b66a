/*
 * Formatting helpers: milliseconds to an mm:ss string, and dp to pixels.
 */
package com.zaltabex.module_home.utils

import android.content.res.Resources

/**
 * Minutes are not wrapped at an hour: 125000 gives "02:05" and 3600000 gives "60:00".
 */
fun msecToPlayTime(time: Int): String {
    var minTime = (time / 60000).toString()
    val secTime = (time % 60000 / 1000).toString()
    if (minTime.toInt() < 10) {
        minTime = "0$minTime"
    }
    return if (secTime.toInt() < 10) {
        "$minTime:0$secTime"
    } else {
        "$minTime:$secTime"
    }
}

/**
 * dp转px
 */
fun dpToPx(dp: Int): Int {
    // Uses the system density, and truncates, so 15dp at density 2.75 gives 41.
    val density: Float = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}
