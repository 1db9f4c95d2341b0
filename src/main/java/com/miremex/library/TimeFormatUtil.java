/*
 * Turns timestamp strings into shorter display text based on how close they are to now: time only
 * for the current day of year, month, day and time within the current year, and the full parsed
 * form otherwise. Each formatter differs only in its input pattern, and on a parse failure each
 * returns its input unchanged. FormatTimeWithT cleans ISO-like strings and hands them to
 * FormatTime.
 */
package com.miremex.library;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtil {

    @SuppressLint("SimpleDateFormat")
    public static String FormatTime(String cntime) {
        String formattime = cntime;
        // Null or empty input skips parsing and is returned as given.
        boolean empty = TextUtils.isEmpty(cntime);
        try {
            if (!empty) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");
                // DateFormat.parse reads from the start of the string and ignores trailing text,
                // so a value with seconds still parses to the minute.
                Date date = sdf.parse(formattime);
                Date today = new Date();
                Calendar infocalendar = Calendar.getInstance();
                infocalendar.setTime(date);
                Calendar nowcalendar = Calendar.getInstance();
                SimpleDateFormat newsdf = new SimpleDateFormat();
                // Only the day-of-year field is compared in this first test; year is checked in
                // the second test.
                if (infocalendar.get(Calendar.DAY_OF_YEAR) == nowcalendar
                        .get(Calendar.DAY_OF_YEAR)) {
                    newsdf.applyPattern("HH:mm");
                    formattime = newsdf.format(date);
                } else if (infocalendar.get(Calendar.YEAR) == nowcalendar
                        .get(Calendar.YEAR)) {
                    newsdf.applyPattern("MM-dd HH:mm");
                    formattime = newsdf.format(date);
                } else {
                    // Reformats with the input pattern, so an older timestamp comes back in the
                    // same "yyyy-MM-dd HH:mm" shape.
                    formattime = sdf.format(date);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattime;
    }

    @SuppressLint("SimpleDateFormat")
    @Deprecated
    public static String FormatTimeNew(String cntime) {
        try {
            String formattime = cntime;
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm");
            Date date = sdf.parse(formattime);
            Date today = new Date();
            Calendar infocalendar = Calendar.getInstance();
            infocalendar.setTime(date);
            Calendar nowcalendar = Calendar.getInstance();
            SimpleDateFormat newsdf = new SimpleDateFormat();
            if (infocalendar.get(Calendar.DAY_OF_YEAR) == nowcalendar
                    .get(Calendar.DAY_OF_YEAR)) {
                newsdf.applyPattern("HH:mm");
                formattime = newsdf.format(date);
            } else if (infocalendar.get(Calendar.YEAR) == nowcalendar
                    .get(Calendar.YEAR)) {
                newsdf.applyPattern("MM-dd HH:mm");
                formattime = newsdf.format(date);
            } else {
                formattime = sdf.format(date);
            }
            cntime = formattime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cntime;
    }

    @SuppressLint("SimpleDateFormat")
    public static String FormatTimeWithT(String str) {
        String result = "";
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Keeps the text before the first dot, dropping fractional seconds, and turns every T into
        // a space. For example, "yyyy-MM-ddTHH:mm:ss.SSS" becomes "yyyy-MM-dd HH:mm:ss", and
        // FormatTime then drops the seconds.
        str = str.split("\\.")[0].replace("T", " ");
        result = FormatTime(str);
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public static String FormatTimeOrder(String cntime) {
        try {
            String formattime = cntime;
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(formattime);
            Date today = new Date();
            Calendar infocalendar = Calendar.getInstance();
            infocalendar.setTime(date);
            Calendar nowcalendar = Calendar.getInstance();
            SimpleDateFormat newsdf = new SimpleDateFormat();
            if (infocalendar.get(Calendar.DAY_OF_YEAR) == nowcalendar
                    .get(Calendar.DAY_OF_YEAR)) {
                newsdf.applyPattern("HH:mm");
                formattime = newsdf.format(date);
            } else if (infocalendar.get(Calendar.YEAR) == nowcalendar
                    .get(Calendar.YEAR)) {
                newsdf.applyPattern("MM-dd HH:mm");
                formattime = newsdf.format(date);
            } else {
                formattime = sdf.format(date);
            }
            cntime = formattime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cntime;
    }

    // 始终返回0
    public static long getDayWithNowDate(String str) {
        return 0;
    }

    public static long getTwoDay(String sj1, String sj2) {
        // Returns sj1 minus sj2 in whole days, truncated toward zero. For example, sj1 seven days
        // after sj2 gives 7. Any parse error is swallowed and leaves 0, so 0 can also mean invalid
        // input.
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        long day = 0;
        try {
            Date date = myFormatter.parse(sj1);
            Date mydate = myFormatter.parse(sj2);
            day = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
        }
        return day;
    }

}
