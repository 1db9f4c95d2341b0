/*
 * Formats the current date, and the date and time, in the default locale's SHORT style, counts
 * whole days between two such date strings, and turns timestamps into short display text that
 * drops the parts matching the current date. getNowDateOnly output is what CompareDataDay expects,
 * because both use the same DateFormat instance style.
 */
package com.miremex.library;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    public static String getNowDateOnly() {
        String date = "";
        try {
            Date d = new Date();
            // Locale-dependent SHORT style, so the stored string changes form if the device locale
            // changes.
            DateFormat d1 = DateFormat.getDateInstance(DateFormat.SHORT);
            date = d1.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getNowDateAndTime() {
        String date = "";
        try {
            Date d = new Date();
            DateFormat d1 = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                    DateFormat.SHORT);
            date = d1.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 日期比较
     *
     * @return late 晚于 early 时返回相差的正天数,否则返回0，或负数
     */
    public static int CompareDataDay(String late, String early) {

        long between_days = 0;
        try {
            // Parses both strings with the same SHORT style that getNowDateOnly produces; other
            // forms throw ParseException.
            DateFormat d1 = DateFormat.getDateInstance(DateFormat.SHORT);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1.parse(early));
            long time1 = cal.getTimeInMillis();
            cal.setTime(d1.parse(late));
            long time2 = cal.getTimeInMillis();
            // Millisecond difference divided by 86,400,000 and truncated toward zero. For example,
            // late one day after early gives 1, and swapping them gives -1. If either parse fails,
            // between_days keeps its 0.
            between_days = (time2 - time1) / (1000 * 3600 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) between_days;
    }


    /***
     * yyyy/MM/dd HH:mm:ss
     * yyyy-MM-dd HH:mm
     */
    public static String getFriendly(String dateStr) {
        if (dateStr == null) {
            return null;
        } else {
            String datePattern = "yyyy/MM/dd HH:mm:ss";
            // Chooses the pattern by the first separator found after index 0. A string with
            // neither falls back to the slash pattern, and if parsing fails the input is returned
            // unchanged.
            if (dateStr.indexOf("/") > 0) {
                datePattern = "yyyy/MM/dd HH:mm:ss";
            } else if (dateStr.indexOf("-") > 0) {
                datePattern = "yyyy-MM-dd HH:mm";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
            try {
                Date date = sdf.parse(dateStr);
                return getFriendly(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dateStr;
        }
    }

    public static String getFriendly(Date date) {
        Date now = new Date();
        String min;
        // Minutes are padded to two digits, but hours are not, so 9:05 prints as "9:05".
        if (date.getMinutes() < 10) {
            min = "0" + date.getMinutes();
        } else {
            min = date.getMinutes() + "";
        }
        String result;
        // Same day of the same year shows only the time; another day in the same year adds month 月
        // and day 日; any other year also adds the four-digit year (getYear counts from 1900) with
        // 年.
        if (date.getYear() == now.getYear()) {
            if (date.getDate() == now.getDate()
                    && date.getMonth() == now.getMonth()) {
                result = date.getHours() + ":" + min;
            } else {
                result = (date.getMonth() + 1) + "月" + date.getDate() + "日 "
                        + date.getHours() + ":" + min;
            }
        } else {
            result = (date.getYear() + 1900) + "年" + (date.getMonth() + 1)
                    + "月" + date.getDate() + "日 " + date.getHours() + ":"
                    + min;
        }
        return result;
    }
}
