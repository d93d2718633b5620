/*
 * Turns date text into year, month, day, weekday and hour strings, and names lunar months, lunar
 * days and zodiac years for the calendar screens. Every text entry point goes through parse, which
 * tries the patterns from longest to shortest, and then usually calendarOf, which reads the result
 * in the default time zone. Null or unparseable input gives an empty string, the input itself,
 * zero or the current time, depending on the method.
 */
package com.zj.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the calendar screens. Dates are read leniently as "y-M-d H:m:s" (padding
 * optional, time optional).
 */
public class CommonUtils {

    private static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Order matters: the date-only pattern would also match a full date-time, stopping after the
     * day and dropping the time, so the longer patterns are tried first.
     */
    private static final String[] PATTERNS = {"yyyy-M-d H:m:s", "yyyy-M-d H:m", "yyyy-M-d"};

    private static Date parse(String str) {
        if (str == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Strict mode rejects out-of-range fields such as month 13 or 2026-2-30 instead of
            // rolling them into the next month.
            format.setLenient(false);
            try {
                return format.parse(str.trim());
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        // Null when no pattern matches, e.g. for empty or time-only text.
        return null;
    }

    private static Calendar calendarOf(String str) {
        Date date = parse(str);
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    // 解析日期时间, 无法解析时为当前时间
    public static Date strToDate(String str) {
        Date date = parse(str);
        return date != null ? date : new Date();
    }

    // 2026 -> 马年
    public static String getChineseZodiacYear(int lunarYear) {
        // Offset 4 makes year 4 the first entry, and the second modulo keeps years below 4 in
        // range; 2026 gives (2022 % 12 + 12) % 12 = 6.
        return ZODIAC[((lunarYear - 4) % 12 + 12) % 12] + "年";
    }

    public static String getDateYearString(String solarDay) {
        Calendar cal = calendarOf(solarDay);
        return cal == null ? "" : String.valueOf(cal.get(Calendar.YEAR));
    }

    public static String getDateMonthString(String solarDay) {
        Calendar cal = calendarOf(solarDay);
        return cal == null ? "" : String.valueOf(cal.get(Calendar.MONTH) + 1);
    }

    public static String getDateDayString(String solarDay) {
        Calendar cal = calendarOf(solarDay);
        return cal == null ? "" : String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
    }

    public static String getDateWeekString(String solarDay) {
        Calendar cal = calendarOf(solarDay);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // table.
        return cal == null ? "" : WEEK_DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // 1 -> 正月, 11 -> 冬月, 12 -> 腊月
    public static String getLunarMonth(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        return LUNAR_MONTHS[month - 1] + "月";
    }

    // 1 -> 初一 ... 30 -> 三十
    public static String getLunarDay(int day) {
        return LunarUtils.getChineseDisplayDay(day);
    }

    // "2026-02-17" -> "2026年2月17日"; other text is returned as it is
    public static String getDateByDateStr(String str) {
        Calendar cal = calendarOf(str);
        if (cal == null) {
            return str == null ? "" : str;
        }
        return cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月"
                + cal.get(Calendar.DAY_OF_MONTH) + "日";
    }

    // "1989-8-23 9:5:00" -> "1989-08-23"; text that does not parse gives its part before the first space
    public static String getDateByDateTime(String str) {
        Date date = parse(str);
        if (date == null) {
            if (str == null) {
                return "";
            }
            String trimmed = str.trim();
            int space = trimmed.indexOf(' ');
            // E.g. "2026-2-30 10:00" fails strict parsing under every pattern and gives
            // "2026-2-30".
            return space < 0 ? trimmed : trimmed.substring(0, space);
        }
        // Pads month and day to two digits, unlike the single-letter parse patterns.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    // "1989-8-23 9:5:00" -> 9; 0 when there is no time
    public static int getTimeByDateTime(String str) {
        Calendar cal = calendarOf(str);
        // Date-only text parses to midnight, so it also yields 0.
        return cal == null ? 0 : cal.get(Calendar.HOUR_OF_DAY);
    }
}
