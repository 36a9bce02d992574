package com.jalnonix.tong.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns dates into milliseconds: "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with the time of
 * day. Times before 1970 are negative and work the same.
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * Milliseconds of the date; 0 when the text does not parse.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // A new format is made on each call because SimpleDateFormat is not thread-safe. It
            // uses the default time zone and is lenient, so "2024-02-30" becomes March 1. Text
            // after the pattern is ignored, so a date-only parse of "2024-05-01 08:30" gives
            // midnight.
            return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            // A null dateStr throws rather than returning 0.
            return 0;
        }
    }

    private static String getFormatPattern(boolean showSpecificTime) {
        return showSpecificTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}
