/*
 * Fixes the numeric results of toTimer, toOtpTimer, formatDuration and the parseDate/format pair.
 */
package ru.drarerex.core.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.drarerex.core.model.entity.Timer

class DateUtilsTest {

    @Test
    fun timersSplitMillisAndClampNegativeToZero() {
        // 90,061,000 ms is 1 day, 1 h, 1 min and 1 s. The OTP variant puts 3,725,000 ms entirely
        // into minutes and seconds: 62 min and 5 s. Negative input gives all zeros.
        assertEquals(Timer(1, 1, 1, 1), 90_061_000L.toTimer())
        assertEquals(Timer(0, 0, 62, 5), 3_725_000L.toOtpTimer())
        assertEquals(Timer(0, 0, 0, 0), (-5L).toTimer())
        assertEquals(Timer(0, 0, 0, 0), (-5L).toOtpTimer())
    }

    @Test
    fun durationsRoundToTheNearestMinute() {
        // Seconds round to the nearest minute. 89 s is 1.48 min, which gives 1. 3690 s is 61.5
        // min, which gives 62, shown as an hour and 2 min.
        assertEquals("менее минуты", 29.formatDuration())
        assertEquals("1 мин", 89.formatDuration())
        assertEquals("1 час", 3600.formatDuration())
        assertEquals("1 час 2 мин", 3690.formatDuration())
    }

    @Test
    fun parseDateReadsItsPatternAndGivesNullOnOtherText() {
        val date = "2024-03-05".parseDate(DatePattern.PATTERN_3)!!
        assertEquals("05.03.2024", date.format(DatePattern.PATTERN_16))
        assertNull("05.03".parseDate(DatePattern.PATTERN_3))
    }
}
