/*
 * Formats epoch milliseconds, or the current time, into fixed patterns through one private helper.
 * Each call builds a new SimpleDateFormat with Locale.CHINA in the device's default time zone, so
 * no formatter is shared between threads.
 */
package com.brarivo.gobackdoor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具: the current time and epoch milliseconds as display or order strings.
 */
public class DateUtil {

    private static String format(String pattern, long milliseconds) {
        // The locale fixes the digits and field order, but the time zone is not set. So 0 ms
        // prints as 1970-01-01 08:00 on a device set to UTC+8.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    // 评论时间, e.g. 2018-05-06 13:45:10
    public static String getCurDateStrComment() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    // 下单时间, e.g. 2018-05-06 13:45:10
    public static String getCurDateStrForPay() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    // 订单号: the current time to the millisecond, e.g. 20180506134510123
    public static String getCurDateStrForPayForMilSecond() {
        // Gives 17 fixed-width digits, so the strings sort in time order. Two calls within the
        // same millisecond give the same string.
        return format("yyyyMMddHHmmssSSS", System.currentTimeMillis());
    }

    // e.g. 2018-05-06 13:45
    public static String long2str(long milliseconds) {
        return format("yyyy-MM-dd HH:mm", milliseconds);
    }

    // e.g. 2018-05-06 13:45:10
    public static String long2strTime(long milliseconds) {
        return format("yyyy-MM-dd HH:mm:ss", milliseconds);
    }

    // e.g. 2018-05-06 13:45:10
    public static String long2strTimeLong(long milliseconds) {
        return format("yyyy-MM-dd HH:mm:ss", milliseconds);
    }

    // e.g. 05-06 13:45
    public static String long2strTimeMid(long milliseconds) {
        return format("MM-dd HH:mm", milliseconds);
    }

    // e.g. 2018-05-06
    public static String long2strTimeShort(long milliseconds) {
        return format("yyyy-MM-dd", milliseconds);
    }
}
