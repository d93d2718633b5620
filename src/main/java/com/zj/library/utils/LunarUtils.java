/*
 * Converts between solar and lunar dates by numbering days on one shared scale, and names the
 * results in Chinese. info feeds the leap-month and month-length readers, which
 * get_lunar_year_days and getLunarDiffDays sum into lunar day numbers. getSolarDiffDays numbers
 * Gregorian dates on the same scale, so the two kinds of day number can be compared or subtracted.
 * Get24SolarTerm places solar terms on that scale, and the stem, branch, day and hour helpers
 * format names.
 */
package com.zj.library.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Lunar calendar tables and rules for lunar years 1900 to 2049, on LunarCalendar's day scale:
 * day 1 is 1900/1/31 (lunar 1900, month 1, day 1).
 * <p>
 * Each word of LUNAR_INFO describes one lunar year: bits 15..4 tell whether months 1..12 have 30
 * days (else 29), the low 4 bits give the leap month (0 = none), and bit 16 the length of the leap
 * month.
 */
public class LunarUtils {

    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0  // 2040
    };

    // Minutes from 小寒 to each of the 24 solar terms (0 = 小寒, 1 = 大寒, 2 = 立春 ... 23 = 冬至).
    private static final int[] SOLAR_TERM_MINUTES = {
            0, 21208, 42467, 63836, 85337, 107014, 128867, 150921, 173149, 195551, 218072, 240693,
            263343, 285989, 308563, 331033, 353350, 375494, 397447, 419210, 440795, 462224, 483532, 504758
    };

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private static int info(int year) {
        // Years outside 1900..2049 fall outside the table and raise
        // ArrayIndexOutOfBoundsException.
        return LUNAR_INFO[year - 1900];
    }

    // 闰月月份, 0 表示无闰月
    public static int GetLeapMonth(int year) {
        return info(year) & 0xf;
    }

    // 闰月天数, 无闰月为 0
    public static int GetLeapMonthDays(int year) {
        if (GetLeapMonth(year) == 0) {
            return 0;
        }
        // Bit 16 set means a 30-day leap month; it is read only when the low four bits name one.
        return (info(year) & 0x10000) != 0 ? 30 : 29;
    }

    // 农历某年某月(非闰月)的天数
    public static int get_lunar_month_days(int year, int month) {
        // Month 1 tests bit 15 (0x8000) and month 12 tests bit 4 (0x10), so month must be 1..12
        // for the shift to land on a month bit.
        return (info(year) & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    // 农历某年的总天数, 含闰月
    public static int get_lunar_year_days(int year) {
        int days = 0;
        for (int month = 1; month <= 12; month++) {
            days += get_lunar_month_days(year, month);
        }
        return days + GetLeapMonthDays(year);
    }

    public static boolean isSolarLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    // 阳历日期在天数序列中的序号 (1900/1/31 为 1)
    public static int getSolarDiffDays(int year, int month, int day) {
        // Starts at day - 30 and adds whole years and months; e.g. 1900/3/1 gives 1 - 30 + 31 + 28
        // = 30, since 1900 has no Feb 29. Dates before 1900/1/31 give zero or negative numbers.
        int days = day - 30;    // 1900/1/30 为 0
        int[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        for (int y = 1900; y < year; y++) {
            days += isSolarLeapYear(y) ? 366 : 365;
        }
        for (int m = 1; m < month; m++) {
            days += monthDays[m - 1];
            // Feb 29 counts once the loop passes February of a leap year.
            if (m == 2 && isSolarLeapYear(year)) {
                days++;
            }
        }
        return days;
    }

    // 农历日期在天数序列中的序号; 闰月排在同号的正常月之后
    public static int getLunarDiffDays(int year, int month, int day, boolean isLeap) {
        int days = 0;
        for (int y = 1900; y < year; y++) {
            days += get_lunar_year_days(y);
        }
        int leapMonth = GetLeapMonth(year);
        for (int m = 1; m < month; m++) {
            days += get_lunar_month_days(year, m);
            if (m == leapMonth) {
                days += GetLeapMonthDays(year);
            }
        }
        // A leap month follows its regular namesake, so the regular month's days come first; e.g.
        // with leap month 4, day 1 of leap month 4 counts months 1..4, then 1.
        if (isLeap && month == leapMonth) {
            days += get_lunar_month_days(year, month);
        }
        // Lunar 1900 month 1 day 1, not leap, gives 0 + 1 = 1, the same number getSolarDiffDays
        // gives for 1900/1/31.
        return days + day;
    }

    // 某年第 termIdx 个节气 (0 = 小寒) 所在日的天数序号
    public static int Get24SolarTerm(int solarYear, int termIdx) {
        // UTC keeps the derived calendar day free of the device's zone and daylight shifts.
        Calendar cal = Calendar.getInstance(UTC);
        cal.clear();
        cal.set(1900, Calendar.JANUARY, 6, 2, 5, 0);
        // Adds one fixed millisecond step per year since 1900 plus the term's minute offset;
        // termIdx must be 0..23.
        long millis = cal.getTimeInMillis()
                + (long) (31556925974.7 * (solarYear - 1900))
                + SOLAR_TERM_MINUTES[termIdx] * 60000L;
        cal.setTimeInMillis(millis);
        // E.g. term 0 of 1900 falls on 1900/1/6, giving 6 - 30 = -24, before day 1 of the scale.
        return getSolarDiffDays(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));
    }

    // 干支字节: 高四位为天干(0..9), 低四位为地支(0..11)
    public static byte CombinStemIdx(byte stem, byte branch) {
        // Stem 9 and branch 11 give 0x9b; a stem of 10 or more or a branch of 12 or more wraps by
        // remainder.
        return (byte) (((stem % 10) << 4) | (branch % 12));
    }

    public static String GetChineseStemByIdx(byte idx) {
        // Masking before the shift undoes the sign of bytes such as 0x9b, which are negative in
        // Java; stems 10..15 or branches 12..15 give an empty string.
        int stem = (idx & 0xf0) >> 4;
        int branch = idx & 0x0f;
        if (stem >= STEMS.length || branch >= BRANCHES.length) {
            return "";
        }
        return STEMS[stem] + BRANCHES[branch];
    }

    // 幸运生肖与年、月、日干支, 各占一个字节, 从高到低
    public static int CombineDayStemIdx(byte lucky, byte yStem, byte mStem, byte dStem) {
        // Each & 0xff stops a negative byte from sign-extending into the higher bytes.
        return ((lucky & 0xff) << 24) | ((yStem & 0xff) << 16) | ((mStem & 0xff) << 8) | (dStem & 0xff);
    }

    // 初一 ... 三十
    public static String getChineseDisplayDay(int day) {
        if (day <= 0 || day > 30) {
            return "";
        }
        // The tens-and-units rule would give 十十 for 10 and 廿十 for 20, hence these cases; it gives
        // 十五 for 15 and 廿一 for 21.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10];
    }

    // 时辰: 23 点和 0 点为子时, 1-2 点为丑时 ...
    public static String GetChineseTimeByHour(int hour) {
        if (hour < 0 || hour >= 24) {
            return "";
        }
        // Each branch covers two hours, starting at an odd hour: 23 gives 24 / 2 % 12 = 0 (子), 1
        // and 2 give 1 (丑), and 3 gives 2 (寅).
        return BRANCHES[(hour + 1) / 2 % 12] + "时";
    }
}
