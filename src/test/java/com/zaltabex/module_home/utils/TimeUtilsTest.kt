/*
 * Checks that msecToPlayTime truncates to whole seconds, pads minutes and seconds to two digits
 * and lets minutes grow past 59.
 */
package com.zaltabex.module_home.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilsTest {
    @Test
    fun msecToPlayTimeGivesMinutesAndSeconds() {
        assertEquals("00:00", msecToPlayTime(0))
        // 999 ms stays at "00:00", because partial seconds are dropped and not rounded.
        assertEquals("00:00", msecToPlayTime(999))
        assertEquals("00:09", msecToPlayTime(9999))
        assertEquals("00:59", msecToPlayTime(59999))
        assertEquals("01:00", msecToPlayTime(60000))
        assertEquals("02:05", msecToPlayTime(125000))
        assertEquals("10:10", msecToPlayTime(610000))
        // 6000000 ms is 100 minutes, so the minutes widen to three digits instead of wrapping.
        assertEquals("100:00", msecToPlayTime(6000000))
    }
}
