/*
 * Pins the formats of TimeUtils: star-sign boundaries, zero-padded durations, and chat times. Chat
 * times show HH:mm for now, a yesterday label or a date for a day back, and a yyyy-MM-dd date for
 * another year.
 */
package lz.liulian.dc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The formats the profile (star sign), call screens (durations) and lists (times) show.
 */
public class TimeUtilsTest {

    @Test
    public void starSignChangesOnItsFirstDay() {
        // March 20 still gives the earlier sign and March 21 the next. January 19 and December 22
        // both fall in the sign that spans the year end.
        assertEquals("双鱼座", TimeUtils.getConstellation(3, 20));
        assertEquals("白羊座", TimeUtils.getConstellation(3, 21));
        assertEquals("摩羯座", TimeUtils.getConstellation(1, 19));
        assertEquals("摩羯座", TimeUtils.getConstellation(12, 22));
    }

    @Test
    public void durationsArePadded() {
        // 125 s is 2 min 5 s, giving 02:05. 3725 s is 1 h 2 min 5 s, giving 01:02:05.
        assertEquals("02:05", TimeUtils.secondsToMS(125));
        assertEquals("01:02:05", TimeUtils.secondsToHMS(3725));
    }

    @Test
    public void chatTimeNamesYesterdayAndOtherYears() {
        long now = System.currentTimeMillis();
        assertEquals(TimeUtils.getTime(now, "HH:mm"), TimeUtils.getChatTime(now));
        // For a time 24 hours back, either a yesterday label or a plain yyyy-MM-dd date is
        // accepted.
        assertTrue(TimeUtils.getChatTime(now - 24 * 3600 * 1000L).startsWith("昨天 ")
                || TimeUtils.getChatTime(now - 24 * 3600 * 1000L).matches("\\d{4}-\\d{2}-\\d{2}"));
        // 981201600000 ms is 3 February 2001 at 12:00 UTC, the same date in any time zone within
        // twelve hours of UTC, and a past year, so the full date is shown.
        assertEquals("2001-02-03", TimeUtils.getChatTime(981201600000L));
    }
}
