/*
 * Converts between Gregorian and Chinese lunar dates for the years 1900 to 2049 and derives the
 * stem-branch pillars of a date. A running day count, mDiffDays1900, serves as the pivot between
 * the two calendars. One of the init methods must succeed first: it sets the count and the fields
 * it was given, then conversions fill the remaining fields from that count. Until then the fields
 * hold solar 1900/1/31, lunar 1900/1/1 and a count of 0. The pillar methods read the count, the
 * lunar year and the solar year and pack their results through LunarUtils, and the two birth
 * helpers run that sequence on a fresh instance and join four pillar texts.
 */
package com.zj.library.utils;

public class LunarCalendar {

    // /////////////////////////////////////////////////////////////////////////////////////////
    // 常量
    // /////////////////////////////////////////////////////////////////////////////////////////

    static final int CHINESE_STEM_FIRST_YEAR = 1864; // 年干支计算的起始年份
    /**
     * Added to the day count before taking it mod 60 in getChineseStemDay, getChineseStemTime and
     * getTodayLucky, so count 1 gives index 40.
     */
    static final int CHINESE_STEM_FIRST_DAY = 39;   // 日干支计算的偏移

    // ////////////////////////////////////////////////////////////////////////
    // Private Member
    // ////////////////////////////////////////////////////////////////////////


    // 阳历--农历转换基准年份
    private int mDiffDays1900 = 0;  // 从 1900/1/1 到目前日期的天数差

    /**
     * These defaults stand until an init method succeeds, and mDiffDays1900 stays 0 meanwhile, so
     * pillar methods called first work from count 0.
     */
    private int mSolarYear = 1900;  // 阳历年
    private int mSolarMonth = 1;    // 阳历月
    private int mSolarDay = 31;     // 阳历日

    private int mLunarYear = 1900;  // 农历年
    private int mLunarMonth = 1;    // 农历月
    private int mLunarDay = 1;      // 农历日
    private boolean mIsLunarLeapMonth = false; // 是否是闰月

    // 干支（日、年、月、时）
    private int mDayStemData;

    // ////////////////////////////////////////////////////////////////////////
    // Constructor
    // ////////////////////////////////////////////////////////////////////////
    public LunarCalendar() {
        // 默认1900/1/31为基准日期
    }

    // ////////////////////////////////////////////////////////////////////////
    // Public Interface
    // ////////////////////////////////////////////////////////////////////////

    // 与日期相关、可初始化,初始化后,其它函数才可使用

    // 以距1900/1/1的天数作参数初始化
    public boolean initWithDiffDay(int diffDays) {
        // In both converters below, count 1 is solar 1900/1/31 and lunar 1900/1/1. Zero or
        // negative counts return false and change nothing, while any positive count fills both
        // calendars from the same value.
        if (diffDays > 0) {
            mDiffDays1900 = diffDays;
            DiffDays2Solar(mDiffDays1900);
            DiffDays2Lunar(mDiffDays1900);
            return true;
        } else {
            return false;
        }
    }

    // 以阳历年、月、日作参数初始化
    public boolean initSolarCalendar(int year, int month, int day) {
        // Days before 1900/1/31, the first lunar day, are rejected too, before any field changes.
        if (validSolarDay(year, month, day) && LunarUtils.getSolarDiffDays(year, month, day) > 0) {
            mSolarYear = year;
            mSolarMonth = month;
            mSolarDay = day;
            mDiffDays1900 = LunarUtils.getSolarDiffDays(mSolarYear, mSolarMonth, mSolarDay);
            // Solar2Lunar validates again, recomputes the same count and fills the lunar fields;
            // its result is returned.
            return Solar2Lunar(mSolarYear, mSolarMonth, mSolarDay);
        } else {
            return false;
        }
    }

    // 以阴历年、月、日（ 闰/非闰月 ）作参数初始化
    public boolean initLunarCalendar(int year, int month, int day, boolean isLeap) {
        if (validLunarDay(year, month, day, isLeap)) {
            mLunarYear = year;
            mLunarMonth = month;
            mLunarDay = day;
            mIsLunarLeapMonth = isLeap;
            // Lunar2Solar validates again and fills only the solar fields from the recomputed
            // count.
            mDiffDays1900 = LunarUtils.getLunarDiffDays(mLunarYear, mLunarMonth,
                    mLunarDay, mIsLunarLeapMonth);
            return Lunar2Solar(mLunarYear, mLunarMonth, mLunarDay,
                    mIsLunarLeapMonth);
        } else {
            return false;
        }
    }

    // 获取阳历相关数据
    public String getSolarDisplayCal() {
        // Month and day are zero-padded, so the default fields give "1900-01-31".
        return String.format("%d-%02d-%02d",
                mSolarYear, mSolarMonth, mSolarDay);
    }

    // 获取阴历相关数据
    public String getLunarDateString() {
        // Indices 0 to 9 spell year digits and indices 1 to 12 name months, so month 11 shows 冬
        // and month 12 shows 腊.
        String[] lunarDate = {"零", "一", "二", "三", "四", "五", "六", "七", "八",
                "九", "十", "冬", "腊"};
        // The year is written digit by digit, so 1900 uses indices 1, 9, 0 and 0.
        String dateStr = lunarDate[getLunarYear() / 1000];
        dateStr += lunarDate[getLunarYear() % 1000 / 100];
        dateStr += lunarDate[getLunarYear() % 100 / 10];
        dateStr += lunarDate[getLunarYear() % 10];
        dateStr += "年";
        dateStr += getIsLunarLeapMonth() ? "闰" : "";
        dateStr += lunarDate[getLunarMonth()];
        dateStr += "月";
        dateStr += LunarUtils.getChineseDisplayDay(getLunarDay());
        return dateStr;
    }


    // 获取相对于1900/1/1的天数数据
    public int getDiffDays1900() {
        return mDiffDays1900;
    }

    // 获取当前阳历年数
    public int getSolarYear() {
        return mSolarYear;
    }

    // 获取当前阳历月数
    public int getSolarMonth() {
        return mSolarMonth;
    }

    // 获取当前阳历日数
    public int getSolarDay() {
        return mSolarDay;
    }

    // 获取当前阴历年数
    public int getLunarYear() {
        return mLunarYear;
    }

    // 获取当前阴历月数
    public int getLunarMonth() {
        return mLunarMonth;
    }

    // 获取当前阴历日数
    public int getLunarDay() {
        return mLunarDay;
    }

    // 是否是阴历闰月
    public boolean getIsLunarLeapMonth() {
        return mIsLunarLeapMonth;
    }

    // ////////////////////////////////////////////////////////////////////////
    // Calculation
    // ////////////////////////////////////////////////////////////////////////

    // 阳历转换阴历
    public boolean Solar2Lunar(int iYear, int iMonth, int iDay) {
        if (validSolarDay(iYear, iMonth, iDay)) {
            int diffDays = LunarUtils.getSolarDiffDays(iYear, iMonth, iDay);
            return DiffDays2Lunar(diffDays);
        }
        return false;
    }

    // 根据日期计算阴历
    public boolean DiffDays2Lunar(int diffDays) {
        // Fills only the lunar fields; mDiffDays1900 and the solar fields stay as they were. Whole
        // lunar years from 1900 are subtracted until the rest fits, then whole months, and what is
        // left is the 1-based day, so count 1 gives year 1900, month 1, day 1.
        if (diffDays <= 0) {
            return false;
        }
        int iYear = 1900;
        while (iYear < 2050) {
            int tmp = LunarUtils.get_lunar_year_days(iYear);
            if (diffDays <= tmp) {     // 已经找到年
                break;
            }
            diffDays -= tmp;
            iYear++;
        }

        mLunarYear = iYear;
        mIsLunarLeapMonth = false;

        // 计算月,天
        int iMonth = 1;
        int leapMonth = LunarUtils.GetLeapMonth(mLunarYear);
        int leapMonthDays = LunarUtils.GetLeapMonthDays(mLunarYear);
        // Month 12 is never measured: whatever remains after month 11, and after a leap month 11
        // if there is one, becomes a day of month 12.
        while (iMonth < 12) {
            int tmp = LunarUtils.get_lunar_month_days(mLunarYear, iMonth);
            if (diffDays <= tmp) {        //已经找到月
                break;
            }
            diffDays -= tmp;
            // A leap month follows the regular month of the same number, so its days are tested
            // right after that month's days are removed; a match keeps iMonth and sets the leap
            // flag.
            if (leapMonth == iMonth) {        // 是否是闰月
                if (diffDays <= leapMonthDays) {
                    mIsLunarLeapMonth = true;
                    break;
                }
                diffDays -= leapMonthDays;
            }
            iMonth++;
        }

        mLunarMonth = iMonth;
        mLunarDay = diffDays;

        return true;
    }

    // 阴历转换阳历
    public boolean Lunar2Solar(int iYear, int iMonth, int iDay, boolean bLeapMonth) {
        // Fills only the solar fields; the count is computed but not stored.
        if (validLunarDay(iYear, iMonth, iDay, bLeapMonth)) {
            int diffDays = LunarUtils.getLunarDiffDays(iYear, iMonth, iDay, bLeapMonth);
            return DiffDays2Solar(diffDays);
        }
        return false;
    }

    // 根据从 1900.1.1 至今的时间累计天数获取阳历时间
    private boolean DiffDays2Solar(int diffDays) {
        if (diffDays <= 0) {
            return false;
        }
        // 335 counts the days from 1900/1/31 through 1900/12/31, which is 1 day of January plus
        // 334 for February to December. So 335 is December 31, and 336 becomes 1901/1/1 once this
        // subtraction leaves 1.
        if (diffDays > 335) {   // 超出1900年的部分
            diffDays = diffDays - 335;
            int year = 1901;
            // 最大只算到 2049
            while (year < 2050) {
                int tmp = (LunarUtils.isSolarLeapYear(year)) ? 366 : 365;
                if (diffDays <= tmp) {  // 已经找到年
                    break;
                }
                diffDays -= tmp;
                year++;
            }
            mSolarYear = year;
            int[] mDaysofMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30,
                    31,};
            if (LunarUtils.isSolarLeapYear(mSolarYear)) {    // 闰年处理
                mDaysofMonth[1] = 29;
            }
            // Same month walk as in the 1900 branch: the remainder left after subtracting whole
            // months is the day.
            int iMonth = 0;
            while (iMonth < 12) {
                int tmp = mDaysofMonth[iMonth];
                if (diffDays <= tmp) {  // 已经找到月
                    mSolarMonth = iMonth + 1;
                    break;
                }
                diffDays -= tmp;
                iMonth++;
            }
            mSolarDay = diffDays;
        } else {
            //  1900年默认处理
            mSolarYear = 1900;

            // Adding January's first 30 days turns the count into a day of the year. With a 28-day
            // February, count 1 gives 31, which is January 31, and count 30 gives 60, which is
            // March 1 after January's 31 days and February's 28.
            diffDays += 30; // 1900 已过月份天数
            int[] mDaysofMonth = {31, 28, 31, 30, 31, 30, 31, 31,
                    30, 31, 30, 31};
            if (LunarUtils.isSolarLeapYear(mSolarYear)) {    // 闰年处理
                mDaysofMonth[1] = 29;
            }
            int iMonth = 0;
            while (iMonth < 12) {
                int tmp = mDaysofMonth[iMonth];
                if (diffDays <= tmp) {  // 已经找到月
                    mSolarMonth = iMonth + 1;
                    break;
                }
                diffDays -= tmp;
                iMonth++;
            }
            mSolarDay = diffDays;
        }
        return true;
    }


    /// ////////////////////////////////////////////////////////////////////////
    // Public Functions
    /// ////////////////////////////////////////////////////////////////////////
    // 判断阳历日期有效性
    public boolean validSolarDay(int year, int month, int day) {
        // Days 1 to 28 pass in every month. February stops at 29, and only in leap years; 29 and
        // 30 pass in the other months, and 31 only in the listed months, so April 31 fails.
        if (year < 1900 || year >= 2050 || // 最大支持到2049
                month <= 0 || month > 12) {
            return false;
        }

        // 判断阳历日有效性
        if (day <= 0) {
            return false;
        } else if (day <= 28) {
            return true;
        } else if (month == 2) {
            return (day <= 29 && LunarUtils.isSolarLeapYear(year));
        } else if (day <= 30) {
            return true;
        } else if (day <= 31) {
            return (month == 1 || month == 3 || month == 5 ||
                    month == 7 || month == 8 || month == 10 || month == 12);
        } else {
            return false;
        }
    }

    // 判断阴历日期有效性
    private boolean validLunarDay(int year, int month, int day, boolean isLeap) {
        // A leap day is valid only in the month GetLeapMonth reports for that year and within
        // GetLeapMonthDays; other days are checked against the regular month length.
        if (year < 1900 || year >= 2050 || // 最大支持到2049
                month <= 0 || month > 12) {
            return false;
        }

        //  判断阴历日有效性 ，判断是否是闰月
        if (day <= 0) {
            return false;
        } else if (isLeap) {
            return (LunarUtils.GetLeapMonth(year) == month &&
                    day <= LunarUtils.GetLeapMonthDays(year));
        } else {
            return (day <= LunarUtils.get_lunar_month_days(year, month));
        }
    }

    // 星期
    public int getDayOfWeak() {
        // Count 1 gives 3, and the result cycles through 0 to 6 as the count grows.
        return ((mDiffDays1900 + 2) % 7);
    }

    // 计算年干支
    public byte getChineseStemYear() {
        byte GAIdx = 0;
        // Lunar year 1900 gives (1900 - 1864) % 60 = 36, and the same index goes in as both the
        // stem and the branch argument.
        GAIdx = (byte) ((mLunarYear - CHINESE_STEM_FIRST_YEAR) % 60);
        return LunarUtils.CombinStemIdx(GAIdx, GAIdx);
    }

    // 计算24节气月，并返回
    public byte get24TermMonth() {
        // Finds the first of the solar year's 24 terms whose Get24SolarTerm value exceeds the
        // count and takes the term before it. A first later term at index 5 gives i 4 and month 4
        // / 2 + 1 = 3, using integer division. If index 0 is already later, or no term is later,
        // the result stays 0.
        int termMonth = 0, i;
        // 计算当月节气数据


        for (i = 0; i < 24; i++) {
            if (LunarUtils.Get24SolarTerm(mSolarYear, i) > mDiffDays1900) {
                if (i > 0) {
                    i--;
                    termMonth = (int) (Math.floor(i / 2) + 1); // 节气月
                }
                break;
            }
        }
        return (byte) termMonth;
    }

    // 计算月干支
    public byte getChineseStemMonth() {

        byte month = get24TermMonth();
        // 根据阴历月份、年的天干和当前日期的节气（阳历）为干支月标志
        byte GAIdx = 0;

        // The month pillar's year starts at 立春: before it (子 or 丑 in January or early February) it
        // is still last year.
        int year = (month < 2 && mSolarMonth <= 2) ? mSolarYear - 1 : mSolarYear;
        // For year 1900 this gives (1900 - 1864) % 60 % 10 = 6, so byAdd below is 5.
        int ChineseStemYearIdx = (year - CHINESE_STEM_FIRST_YEAR) % 60 % 10;

        byte byAdd = 0;
        switch (ChineseStemYearIdx) {
            case 0:
            case 5:
                byAdd = 3;
                break;
            case 1:
            case 6:
                byAdd = 5;
                break;
            case 2:
            case 7:
                byAdd = 7;
                break;
            case 3:
            case 8:
                byAdd = 9;
                break;
            case 4:
            case 9:
                byAdd = 1;
                break;
            default:
                byAdd = 0;
        }
        // byAdd pairs stems five apart; stem digit 0 in month 1 gives 3 + 1 - 2 = 2. Stem and
        // branch both follow the solar-term month: (month + 10) % 12 + 1 makes 寅 1 and 丑 12.
        GAIdx = (byte) (byAdd + (month + 10) % 12 + 1 - 2);

        return LunarUtils.CombinStemIdx(GAIdx, month);
    }

    // 获取日干支
    public byte getChineseStemDay() {
        byte GAIdx = 0;
        // Count 1 gives (1 + 39) % 60 = 40; the birth helpers raise the count by one for hours
        // from 23 on.
        GAIdx = (byte) ((mDiffDays1900 + CHINESE_STEM_FIRST_DAY) % 60);
        return LunarUtils.CombinStemIdx(GAIdx, GAIdx);
    }


    // 根据时间计算时干支,hour不在0~23时不计算，返回'0'
    public byte getChineseStemTime(int hour) {
        byte hourData = '0';
        byte hourIdx = 0;          // 地支时
        byte hourStemIdx = 0;   // 天干时

        if (hour < 0 || hour >= 24) {
            return hourData;
        }

        // 确定天干时
        byte stemDayIndex = (byte) ((mDiffDays1900 + CHINESE_STEM_FIRST_DAY) % 60 % 10);
        switch (stemDayIndex) {        // 根据日天干数据得到时天干开始数据
            case 0:
            case 5:
                hourStemIdx = 0;
                break;
            case 1:
            case 6:
                hourStemIdx = 2;
                break;
            case 2:
            case 7:
                hourStemIdx = 4;
                break;
            case 3:
            case 8:
                hourStemIdx = 6;
                break;
            case 4:
            case 9:
                hourStemIdx = 8;
                break;
            default:
                hourStemIdx = 0;
        }
        // Two-hour branches: hours 23 and 0 give 0 (子), 1-2 give 1, up to 21-22, which give 11.
        // For hour 23 the callers have already moved the day count to the next day.
        if (hour < 1 || hour >= 23) {
            hourIdx = 0;
        } else if (hour <= 2) {
            hourIdx = 1;
        } else if (hour <= 4) {
            hourIdx = 2;
        } else if (hour <= 6) {
            hourIdx = 3;
        } else if (hour <= 8) {
            hourIdx = 4;
        } else if (hour <= 10) {
            hourIdx = 5;
        } else if (hour <= 12) {
            hourIdx = 6;
        } else if (hour <= 14) {
            hourIdx = 7;
        } else if (hour <= 16) {
            hourIdx = 8;
        } else if (hour <= 18) {
            hourIdx = 9;
        } else if (hour <= 20) {
            hourIdx = 10;
        } else {
            hourIdx = 11;
        }

        hourStemIdx += hourIdx;

        // The stem goes into the upper four bits and the branch into the lower four. Day stem
        // digit 1 starts at 2 and hour 3 has branch 2, so the stem is 4 and the byte is 0x42.
        hourData = (byte) (hourStemIdx % 10); // 时天干
        hourData = (byte) (hourData & 0x0f); // byte 只保存低四位
        hourData = (byte) (hourData << 4);
        hourData += (byte) (hourIdx % 12 & 0x0f); // 地支时

        return hourData;
    }

    // 今天幸运生肖所用数据，返回生肖数据,返回数据从0到11
    public byte getTodayLucky() {
        int iYear = mLunarYear;
        // The target day branch is one past the lunar month number with wrap-around: month 1 looks
        // for branch 2, month 11 for 0 and month 12 for 1.
        int iMonth = (mLunarMonth + 1) % 12;
        int iDay = mLunarDay;

        int tmpDays = mDiffDays1900 - iDay; // 本月初一前一天的累计天数
        int daysCount = CHINESE_STEM_FIRST_DAY;
        int result = 0;

        int itmp, dayBranch;
        int iDaysOfMonth = LunarUtils.get_lunar_month_days(iYear, mLunarMonth);
        // itmp 0 is the day before lunar day 1, so itmp k is lunar day k. Since x % 60 % 12 equals
        // x % 12, any 12 consecutive steps meet the target branch.
        for (itmp = 0; itmp < iDaysOfMonth; itmp++) {
            dayBranch = (daysCount + tmpDays + itmp) % 60 % 12;
            if (dayBranch == iMonth) {
                // The result is how many days the current day lies after the matching one, wrapped
                // into 0 to 11. Day 10 with a match at itmp 3 gives 7, and day 2 with itmp 3 gives
                // (2 - 3 + 12) % 12 = 11.
                if (mLunarDay > itmp) {
                    result = (mLunarDay - itmp) % 12;
                } else {
                    result = (mLunarDay - itmp + 12) % 12;
                }
                break;
            }
        }

        return (byte) result;
    }


    // 根据传入的时间计算干支标志(阳历)
    public static String getChineseStemBirthBySolar(int year, int month, int day, int hour) {
        // Works on a fresh instance, so no caller state changes; an invalid date, or one before
        // 1900/1/31, gives an empty string.
        LunarCalendar mChCal = new LunarCalendar();
        if (mChCal.initSolarCalendar(year, month, day)) {
            // From hour 23 on, the count moves to the next day. The day pillar, the hour pillar
            // and the term lookup of the month pillar then use that day, while the year pillar
            // still reads the unchanged lunar year.
            if (hour >= 23) {
                mChCal.mDiffDays1900++;
            }
        } else {
            return ("");
        }

        String result = "";
        result = LunarUtils.GetChineseStemByIdx(mChCal.getChineseStemYear()) + " "; // 年
        result += LunarUtils.GetChineseStemByIdx(mChCal.getChineseStemMonth()) + " "; // 月
        result += LunarUtils.GetChineseStemByIdx(mChCal.getChineseStemDay()) + " "; // 日
        result += LunarUtils.GetChineseStemByIdx(mChCal.getChineseStemTime(hour)); // 时

        return (result);
    }

    // 根据传入的时间计算干支标志(阴历)
    public String getChineseStemBirthByLunar(int year, int month, int day, boolean isLeap, int hour) {
        // Same steps as getChineseStemBirthBySolar but with a lunar date; it reads no field of
        // this instance.
        LunarCalendar mChCal = new LunarCalendar();
        if (mChCal.initLunarCalendar(year, month, day, isLeap)) {
            if (hour >= 23) {
                mChCal.mDiffDays1900++;
            }
        } else {
            return ("");
        }

        String result = "";
        result = LunarUtils.GetChineseStemByIdx(mChCal.getChineseStemYear()) + " "; // 年
        result += LunarUtils.GetChineseStemByIdx(mChCal.getChineseStemMonth()) + " "; // 月
        result += LunarUtils.GetChineseStemByIdx(mChCal.getChineseStemDay()) + " "; // 日
        result += LunarUtils.GetChineseStemByIdx(mChCal.getChineseStemTime(hour)); // 时

        return (result);
    }


    public int getDayStremData() {
        // Recomputed on every call from the lucky value and the year, month and day pillars; the
        // result is cached in mDayStemData and returned.
        mDayStemData = LunarUtils.CombineDayStemIdx(getTodayLucky(),
                getChineseStemYear(), getChineseStemMonth(), getChineseStemDay());
        return mDayStemData;

    }
}
