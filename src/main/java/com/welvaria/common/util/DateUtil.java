package com.welvaria.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting with SimpleDateFormat patterns.
 */
public class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses text that must match the pattern, e.g. parse("2020-01-02 10:00:00",
     * "yyyy-MM-dd HH:mm:ss").
     */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("date \"" + text + "\" does not match " + pattern, e);
        }
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String toStr(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * Whether a "yyyy-MM-dd HH:mm:ss" time falls on the calendar day before today. Unparsable text
     * gives false.
     */
    public static boolean IsYesterday(String time) {
        Date date;
        try {
            date = new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return false;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return day.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }
}
