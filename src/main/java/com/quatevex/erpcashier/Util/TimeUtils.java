/*
 * Holds static time helpers for this cashier app. Two overloads build a bottom-anchored,
 * screen-wide DatePicker dialog, one from numeric strings and one from date strings parsed by
 * DateUtil. Other helpers read the system clock to make formatted strings, second-based timestamps
 * and an order-style ID string. They also convert between seconds and text in fixed patterns and
 * check whether the stored trial start is more than a day old. No state is kept between calls.
 */
package com.quatevex.erpcashier.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.WindowManager;

import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.wheel.picker.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {
    public static void showTimeDialog(Activity mContext, String startYear, String startMonth,
            String startDay, String endYear, String endMonth, String endDay, String currentYear,String currentMonth,String currentDay, DatePicker.OnYearMonthDayPickListener listener) {
        DatePicker picker = new DatePicker(mContext);
        picker.setTopPadding(15);
        // Each part goes through Integer.parseInt, so a null or non-numeric string throws
        // NumberFormatException before the dialog exists; months are passed 1-based, as the other
        // overload shows by adding 1 to Calendar.MONTH.
        picker.setRangeStart(Integer.parseInt(startYear), Integer.parseInt(startMonth),
                Integer.parseInt(startDay));//开始日期
        picker.setRangeEnd(Integer.parseInt(endYear), Integer.parseInt(endMonth), Integer.parseInt(endDay));//结束日期
        picker.setGravity(Gravity.BOTTOM);
        picker.setLineColor(0xFF000000);
        picker.setWeightEnable(true);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedItem(Integer.parseInt(currentYear),Integer.parseInt(currentMonth),Integer.parseInt(currentDay));
        picker.setOnDatePickListener(listener);
        // The wheel callbacks do nothing, so the chosen date reaches the caller only through the
        // listener set just above.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {

            }

            @Override
            public void onMonthWheeled(int index, String month) {

            }

            @Override
            public void onDayWheeled(int index, String day) {

            }
        });
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // The window width is set to the display width in pixels before show(), so the bottom
        // sheet spans the full screen.
        picker.getWindow().getAttributes().width = point.x;
        picker.show();

    }

    public static void showTimeDialog(Activity mContext,String startTime,
                                      String endTime,String currentTime, DatePicker.OnYearMonthDayPickListener listener) {
        // Each string is parsed independently, so one bad string leaves the other two settings
        // intact.
        Date startDate=DateUtil.getDateByString(startTime);
        Date endDate=DateUtil.getDateByString(endTime);
        Date currentDate=DateUtil.getDateByString(currentTime);
        DatePicker picker = new DatePicker(mContext);
        picker.setTopPadding(15);
        // When a date is null its setting is skipped and the picker keeps its own default range or
        // selection.
        if(startDate!=null){
            GregorianCalendar gc=new GregorianCalendar();
            gc.setTime(startDate);
            // Calendar.MONTH counts from zero, so +1 turns a March date's 2 into the picker's 3.
            picker.setRangeStart(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH)+1, gc.get(Calendar.DAY_OF_MONTH));
        }
        if(endDate!=null){
            GregorianCalendar gc=new GregorianCalendar();
            gc.setTime(endDate);
            picker.setRangeEnd(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH)+1, gc.get(Calendar.DAY_OF_MONTH));
        }
        if(currentDate!=null){
            GregorianCalendar gc=new GregorianCalendar();
            gc.setTime(currentDate);
            picker.setSelectedItem(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH)+1, gc.get(Calendar.DAY_OF_MONTH));
        }
        picker.setGravity(Gravity.BOTTOM);
        picker.setLineColor(0xFF000000);
        picker.setWeightEnable(true);
        picker.setCanceledOnTouchOutside(false);
        picker.setOnDatePickListener(listener);
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {

            }

            @Override
            public void onMonthWheeled(int index, String month) {

            }

            @Override
            public void onDayWheeled(int index, String day) {

            }
        });
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        picker.getWindow().getAttributes().width = point.x;
        picker.show();

    }
    /**
     * 获取时间截
     * @return
     */
    public static String getTimestamp() {
        // The result is the 12-digit yyMMddHHmmss clock text, then the cashier id, then a
        // two-digit random number.
        String timestamp;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        timestamp = simpleDateFormat.format(System.currentTimeMillis()); // 获取系统当前时
        // Math.random() is in [0,1), so (x*9+1)*10 lies in [10,100) and the cast gives 10 to 99,
        // always two digits.
        int r1 = (int) ((Math.random() * 9 + 1) * 10);
        String id= String.valueOf(UserInfoManager.getCashierId());
        timestamp=timestamp+id+r1;
        return timestamp;
    }

    /**
     * Integer division drops the milliseconds, giving whole seconds since the epoch.
     */
    public static long getTenBittTimestamp() {
        long timestamp = System.currentTimeMillis() / 1000;
        return timestamp;
    }

    /**
     * 按指定格式返回当前时间字符串
     *
     * @return
     */
    public static String getCurrentTimeStr(String format) {
        // A new SimpleDateFormat is built on each call, and an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat df = new SimpleDateFormat(format);
        long time = System.currentTimeMillis();
        return df.format(time);
    }

    /**
     * 试用期是否已超过一天
     * @return
     */
    public static boolean isOutTime(){
        // A stored value of 0 means no trial start is recorded, which counts as not expired.
        if (UserInfoManager.getOnTrialTime()==0){
            return false;
        }
        long date=System.currentTimeMillis()-UserInfoManager.getOnTrialTime();
        // The limit is 86,400,000 ms and the test is strict, so exactly one day after the start
        // still returns false.
        if (date>60*60*24*1000){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 根据当前毫秒数返回当前时间字符串 格式：yyyy年MM月dd日 HH:mm:ss
     *
     * @return
     */
    public static String getCurrentTimeStr() {
        // getStringToDate(String) uses this same pattern, so the string this returns can be parsed
        // back to seconds.
        return getCurrentTimeStr("yyyy年MM月dd日 HH:mm:ss");
    }

    /**
     * 时间戳转换成时间
     * @param time
     * @return
     */
    public static String getTimeDate(long time) {

        // The input is in seconds and is scaled to milliseconds before formatting in the device's
        // default time zone.
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 例如：cc_time=1291778220
        long lcc_time = time *1000;
        re_StrTime = sdf.format(lcc_time);
        return re_StrTime;
    }

    /**
     * 根据时间毫秒数转换成 时，分，秒 格式
     * @param ms
     * @return
     */
    public static String secondToTime(long ms) {
        //秒
        long second = ms / 1000;

        //小时
        long hour = second / 3600;
        //分钟
        long minute = (second % 3600) / 60;
        //秒
        second = (second % 3600) % 60;
        // 如果小时大于0，就显示实际小时数，如果小时数等于0，小时位显示00
        if (hour > 0) {
            // The input is truncated to whole seconds. For example, 3,725,000 ms gives 3725 s,
            // which is 1 h, 2 min and 5 s, so the result is "01:02:05". 125,000 ms has no hours
            // and takes the branch below, giving "00:02:05". Hours above 99 print all their
            // digits.
            return unitFormat(hour) + ":" + unitFormat(minute) + ":"
                    + unitFormat(second);
        } else {
            return "00:" + unitFormat(minute) + ":" + unitFormat(second);

        }

    }

    /**
     * 统一按照两位显示
     */
    private static String unitFormat(long i) {
        // Only 0 to 9 get a leading zero; 10 and up, and negatives, are printed as they are.
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Returns seconds, not milliseconds. On a ParseException, date keeps its initial new Date(),
     * so the result is the current time in seconds.
     */
    public static long getStringToDate(String dateString,String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date=new Date();
        try{
            date = dateFormat.parse(dateString);
        } catch (
                ParseException e) {
            e.printStackTrace();
        }
        return date.getTime()/1000;
    }

    /**
     * 时间戳转换成时间
     * @param time
     * @return
     */
    public static String getTimeDateToDay(long time) {

        // Same seconds-to-milliseconds scaling as getTimeDate, but keeps only the year, month and
        // day.
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 例如：cc_time=1291778220
        long lcc_time = time *1000;
        re_StrTime = sdf.format(lcc_time);
        return re_StrTime;
    }

    public static long getStringToDate(String dateString) {
        return getStringToDate(dateString,"yyyy年MM月dd日 HH:mm:ss");
    }
}
