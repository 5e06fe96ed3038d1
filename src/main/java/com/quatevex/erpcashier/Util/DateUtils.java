/*
 * Formats a second-based timestamp with a caller-supplied pattern, multiplying by 1000 because
 * Date takes milliseconds; output uses the default time zone.
 */
package com.quatevex.erpcashier.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳转换
 */
public class DateUtils {

    /**
     * 秒级时间戳按format格式转成字符串
     */
    public static String timeStamp2Date(long seconds, String format) {
        return new SimpleDateFormat(format).format(new Date(seconds * 1000));
    }
}
