/*
 * Converts between date strings and second-based timestamps, and compares yyyy-MM-dd start and end
 * dates; compareDate parses both ends with getDateByString and treats an unparseable end as no
 * limit.
 */
package com.quatevex.erpcashier.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转换，服务器返回的时间都是秒级时间戳
 */
public class DateUtil {

    /**
     * 补足两位：5 -> 05
     */
    public static String addZero(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /**
     * 解析yyyy-MM-dd格式的日期，解析不了返回null
     */
    public static Date getDateByString(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        try {
            // Uses the device's default time zone; parse reads only a leading date, so text after
            // a valid date is ignored rather than rejected.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 比较起止日期（yyyy-MM-dd）：起始早于截止返回1，同一天返回0，起始晚于截止返回-1；
     * 没有选日期的一端（如"0"）不限制，返回1
     */
    public static int compareDate(String beginDate, String endDate) {
        Date begin = getDateByString(beginDate);
        Date end = getDateByString(endDate);
        if (begin == null || end == null) {
            return 1;
        }
        if (begin.before(end)) {
            return 1;
        } else if (begin.after(end)) {
            return -1;
        }
        return 0;
    }

    /**
     * 秒级时间戳转yyyy-MM-dd HH:mm
     */
    public static String getMemberTime(long time) {
        return TimeUtils.getTimeDate(time);
    }

    /**
     * 秒级时间戳转yyyy-MM-dd
     */
    public static String getPurchaseTime(String time) {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text, so
        // callers must pass digits only.
        return TimeUtils.getTimeDateToDay(Long.parseLong(time));
    }

    /**
     * 秒级时间戳转yyyy-MM-dd HH:mm:ss
     */
    public static String getStandardTime(String time) {
        // Seconds are multiplied by 1000 in long arithmetic, since Date expects milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(time) * 1000));
    }
}
