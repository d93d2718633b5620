// Stand-in for the API server's calendar: Chinese lunar dates, solar terms, stems and branches, from mean astronomy (Meeus).
package stub.api;

import java.time.LocalDate;

final class Almanac {
    static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    static final String STEM_ELEMENTS = "木木火火土土金金水水";
    static final String BRANCH_ELEMENTS = "水土木木土火火土金金土水";

    private static final int EPOCH_JDN = 2440588; // 1970-01-01
    private static final double SYNODIC = 29.530588861;
    private static final double BEIJING = 8.0 / 24;

    private Almanac() {
    }

    static int jdn(LocalDate date) {
        return (int) (date.toEpochDay() + EPOCH_JDN);
    }

    static LocalDate date(int jdn) {
        return LocalDate.ofEpochDay(jdn - EPOCH_JDN);
    }

    /** Apparent ecliptic longitude of the sun in degrees at Julian day jd. */
    static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double lon = l0 + c - 0.00569 - 0.00478 * Math.sin(Math.toRadians(125.04 - 1934.136 * t));
        return ((lon % 360) + 360) % 360;
    }

    /** Moment near jd at which the sun reaches the given longitude. */
    static double sunAt(double longitude, double jd) {
        for (int i = 0; i < 8; i++) {
            double diff = ((longitude - sunLongitude(jd)) % 360 + 540) % 360 - 180;
            jd += diff * 365.2422 / 360;
        }
        return jd;
    }

    /** Moment of the k-th new moon after 2000-01-06. */
    static double newMoon(int k) {
        double t = k / 1236.85;
        double jde = 2451550.09766 + SYNODIC * k + 0.00015437 * t * t - 0.00000015 * t * t * t;
        double e = 1 - 0.002516 * t - 0.0000074 * t * t;
        double m = Math.toRadians(2.5534 + 29.1053567 * k - 0.0000014 * t * t);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t * t + 0.00001238 * t * t * t);
        double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t * t - 0.00000227 * t * t * t);
        double om = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t * t);
        return jde - 0.4072 * Math.sin(mp) + 0.17241 * e * Math.sin(m) + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f) + 0.00739 * e * Math.sin(mp - m) - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m) - 0.00111 * Math.sin(mp - 2 * f) - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m) - 0.00042 * Math.sin(3 * mp) + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f) - 0.00024 * e * Math.sin(2 * mp - m) - 0.00017 * Math.sin(om)
                - 0.00007 * Math.sin(mp + 2 * m) + 0.00004 * Math.sin(2 * mp - 2 * f) + 0.00004 * Math.sin(3 * m)
                + 0.00003 * Math.sin(mp + m - 2 * f) + 0.00003 * Math.sin(2 * mp + 2 * f)
                - 0.00003 * Math.sin(mp + m + 2 * f) + 0.00003 * Math.sin(mp - m + 2 * f)
                - 0.00002 * Math.sin(mp - m - 2 * f) - 0.00002 * Math.sin(3 * mp + m) + 0.00002 * Math.sin(4 * mp)
                - 0.00075; // TT to UT, about 65 s
    }

    /** Beijing civil day (Julian day number) holding the moment jd. */
    static int beijingDay(double jd) {
        return (int) Math.floor(jd + 0.5 + BEIJING);
    }

    static int newMoonDay(int k) {
        return beijingDay(newMoon(k));
    }

    /** Index of the lunar month (new moon) that starts on or before Beijing day d. */
    static int monthOnOrBefore(int d) {
        int k = (int) Math.floor((d - 2451550.1) / SYNODIC);
        while (newMoonDay(k) > d) {
            k--;
        }
        while (newMoonDay(k + 1) <= d) {
            k++;
        }
        return k;
    }

    private static int winterSolsticeDay(int year) {
        return beijingDay(sunAt(270, jdn(LocalDate.of(year, 12, 21))));
    }

    /** A month holds a major term when the sun crosses a multiple of 30 degrees within it. */
    private static boolean hasMajorTerm(int k) {
        double start = sunLongitude(newMoonDay(k) - 0.5 - BEIJING);
        double end = sunLongitude(newMoonDay(k + 1) - 0.5 - BEIJING);
        return (int) (start / 30) != (int) (end / 30);
    }

    /** {lunar year, month 1..12, day 1..30, 1 if a leap month else 0} of a solar date. */
    static int[] lunar(LocalDate solar) {
        int d = jdn(solar);
        int y = solar.getYear();
        int a = monthOnOrBefore(winterSolsticeDay(y - 1));
        int b = monthOnOrBefore(winterSolsticeDay(y));
        int ya = y - 1;
        if (d >= newMoonDay(b)) {
            a = b;
            b = monthOnOrBefore(winterSolsticeDay(y + 1));
            ya = y;
        }
        // Month 11 holds the winter solstice; a year of 13 months repeats the first month without a major term.
        int leap = -1;
        if (b - a == 13) {
            for (int i = 1; i < 13 && leap < 0; i++) {
                if (!hasMajorTerm(a + i)) {
                    leap = i;
                }
            }
        }
        int k = monthOnOrBefore(d);
        int i = k - a;
        int raw = 11 + i - (leap > 0 && i >= leap ? 1 : 0);
        return new int[]{raw > 12 ? ya + 1 : ya, (raw - 1) % 12 + 1, d - newMoonDay(k) + 1,
                leap > 0 && i == leap ? 1 : 0};
    }

    static String ganzhi(int stem, int branch) {
        return "" + STEMS.charAt(((stem % 10) + 10) % 10) + BRANCHES.charAt(((branch % 12) + 12) % 12);
    }

    static String yearGanzhi(int year) {
        return ganzhi(year - 4, year - 4);
    }

    /**
     * The four pillars {year stem, year branch, month stem, month branch, day stem, day branch, hour stem,
     * hour branch} of a Beijing date and hour branch (0 = 子); year and month turn at the solar terms.
     */
    static int[] pillars(LocalDate solar, int hourBranch) {
        int d = jdn(solar);
        double lon = sunLongitude(d - 0.5 - BEIJING + (hourBranch * 2 + 0.5) / 24);
        int year = solar.getYear();
        if (solar.getMonthValue() <= 2 && lon >= 270 && lon < 315) {
            year--; // before 立春
        }
        int yearStem = ((year - 4) % 10 + 10) % 10;
        int offset = (int) (((lon - 315 + 360) % 360) / 30);
        int dayIdx = ((d + 49) % 60 + 60) % 60;
        int dayStem = dayIdx % 10;
        return new int[]{yearStem, ((year - 4) % 12 + 12) % 12, ((yearStem % 5) * 2 + 2 + offset) % 10,
                (offset + 2) % 12, dayStem, dayIdx % 12, ((dayStem % 5) * 2 + hourBranch) % 10, hourBranch};
    }
}
