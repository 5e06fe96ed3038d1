/*
 * Checks how DateUtil and DateUtils format server timestamps given in seconds, how picked date
 * strings are parsed and padded, and how the start and end dates of document queries are compared.
 * The default time zone is set to Asia/Shanghai before each test and restored afterwards. The
 * expected strings are local times and would shift under another default zone.
 */
package com.quatevex.erpcashier.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 服务器的秒级时间戳在单据、会员、盘点页上的显示，以及单据查询的起止日期检查。
 */
public class DateUtilTest {

    /**
     * Saved by chinaTime so restoreTime can put the JVM default back and leave other tests
     * unaffected.
     */
    private TimeZone defaultZone;

    @Before
    public void chinaTime() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void secondsAreShownAsLocalTime() {
        // One seconds value is rendered in several patterns, so these lines differ only in format.
        // getStandardTime takes the value as a string.
        assertEquals("2018-03-21 10:26", DateUtil.getMemberTime(1521599213L));
        assertEquals("2018-03-21 10:26:53", DateUtil.getStandardTime("1521599213"));
        assertEquals("2017-03-17", DateUtil.getPurchaseTime("1489717200"));
        assertEquals("18-03-21 10:26:53", DateUtils.timeStamp2Date(1521599213, "yy-MM-dd HH:mm:ss"));
    }

    @Test
    public void pickedDateIsParsed() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.getDateByString("2019-5-1"));
        assertEquals(2019, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, calendar.get(Calendar.MONTH));
        assertEquals(1, calendar.get(Calendar.DAY_OF_MONTH));
        // The string "0", passed when no date is picked, gives null instead of a date.
        assertNull(DateUtil.getDateByString("0"));
        // addZero pads single digits to two and leaves two-digit numbers unchanged.
        assertEquals("05", DateUtil.addZero(5));
        assertEquals("12", DateUtil.addZero(12));
    }

    @Test
    public void endDateMustNotBeBeforeStartDate() {
        // compareDate returns 1 when the end date is later, 0 when both are equal and -1 when the
        // end is earlier, so only -1 marks an invalid range.
        assertEquals(1, DateUtil.compareDate("2019-05-01", "2019-05-02"));
        assertEquals(0, DateUtil.compareDate("2019-05-01", "2019-05-01"));
        assertEquals(-1, DateUtil.compareDate("2019-05-02", "2019-05-01"));
        // 没有选日期的一端（查询窗口传"0"）不限制
        assertEquals(1, DateUtil.compareDate("0", "0"));
    }
}
