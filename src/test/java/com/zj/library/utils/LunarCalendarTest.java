/*
 * Checks LunarCalendar conversions against known dates in both directions. The checks cover leap
 * months and the Chinese new year boundary. They also check the stem-branch pillars for year,
 * month, day and hour.
 */
package com.zj.library.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LunarCalendarTest {

    /**
     * Formats as year-month-day, with an L before the month when it is a leap month, e.g.
     * "2023-L2-1".
     */
    private static String lunar(LunarCalendar cal) {
        return cal.getLunarYear() + "-" + (cal.getIsLunarLeapMonth() ? "L" : "")
                + cal.getLunarMonth() + "-" + cal.getLunarDay();
    }

    @Test
    public void solarToLunar() {
        LunarCalendar cal = new LunarCalendar();
        assertTrue(cal.initSolarCalendar(2026, 2, 17));
        assertEquals("2026-1-1", lunar(cal));
        assertTrue(cal.initSolarCalendar(2026, 2, 16));
        // The day before the 2026 new year is the 29th, so that twelfth month has 29 days.
        assertEquals("2025-12-29", lunar(cal));
        assertTrue(cal.initSolarCalendar(2023, 3, 22));
        // 2023 has a leap second month, starting 22 March, and the third month starts 20 April.
        assertEquals("2023-L2-1", lunar(cal));
        assertTrue(cal.initSolarCalendar(2023, 4, 20));
        assertEquals("2023-3-1", lunar(cal));
    }

    @Test
    public void lunarToSolar() {
        LunarCalendar cal = new LunarCalendar();
        assertTrue(cal.initLunarCalendar(2026, 1, 1, false));
        assertEquals("2026-02-17", cal.getSolarDisplayCal());
        // The same month number gives different solar dates depending on the leap flag: the leap
        // sixth month of 2025 starts a month after the ordinary one.
        assertTrue(cal.initLunarCalendar(2025, 6, 1, true));
        assertEquals("2025-07-25", cal.getSolarDisplayCal());
        assertTrue(cal.initLunarCalendar(2025, 6, 1, false));
        assertEquals("2025-06-25", cal.getSolarDisplayCal());
        // 2025 has no leap fifth month, so the request is refused with false.
        assertFalse(cal.initLunarCalendar(2025, 5, 1, true));
    }

    @Test
    public void stemsAndBranches() {
        // year, month (寅 after 立春 on 2026-02-04), day, hour 10 (巳)
        assertEquals("丙午 庚寅 壬戌 乙巳", LunarCalendar.getChineseStemBirthBySolar(2026, 2, 17, 10));
        // after 立春 but before the lunar new year: the month is already 庚寅
        assertEquals("乙巳 庚寅 乙卯 辛巳", LunarCalendar.getChineseStemBirthBySolar(2026, 2, 10, 10));
        // 1 January 2000 falls before the spring start, so the year pillar is still 己卯; hour 0 is
        // the 子 hour of the same day.
        assertEquals("己卯 丙子 戊午 壬子", LunarCalendar.getChineseStemBirthBySolar(2000, 1, 1, 0));
        // 丑 starts at 1:00; 23:00 is 子 of the next day, with that day's stems
        assertEquals("己卯 丙子 戊午 癸丑", LunarCalendar.getChineseStemBirthBySolar(2000, 1, 1, 1));
        assertEquals("己卯 丙子 己未 甲子", LunarCalendar.getChineseStemBirthBySolar(2000, 1, 1, 23));
    }
}
