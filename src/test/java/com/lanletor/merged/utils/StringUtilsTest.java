/*
 * Pins the date and text helpers: durations as hours, minutes and seconds, server time strings
 * moved into the device zone, today and yesterday list headers, score labels, masked card numbers
 * and day counts.
 */
package com.lanletor.merged.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    private TimeZone zone;

    @Before
    public void inShanghai() {
        // The expected times below assume UTC+8, so the default zone is saved and then set to
        // Shanghai before each test.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void durationIsHoursMinutesSeconds() {
        assertEquals("00:00:05", StringUtils.handleHMSTime(5000));
        // 3725999 ms is 3725.999 s; the fraction is dropped, leaving 1 h 2 min 5 s.
        assertEquals("01:02:05", StringUtils.handleHMSTime(3725999));
        assertEquals("26:00:00", StringUtils.handleHMSTime(26 * 3600 * 1000L));
    }

    @Test
    public void serverTimesAreShownInTheDeviceZone() {
        // 08:30 UTC plus eight hours gives 16:30, and the +0000 and Z forms are read alike.
        assertEquals("2020-05-12 16:30", StringUtils.handleTimeContainTZoneRetStr("2020-05-12T08:30:00.000+0000", "yyyy-MM-dd HH:mm"));
        assertEquals("2020-05-12 16:30", StringUtils.handleTimeContainTZoneRetStr("2020-05-12T08:30:00Z", "yyyy-MM-dd HH:mm"));
        assertEquals("2020-05-12 08:30:00", StringUtils.handleTimeContainTZoneRetStr("2020-05-12T08:30:00+08:00", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("2020-05-12", StringUtils.handleTimeContainTZoneRetStr("2020-05-12 08:30:00", "yyyy-MM-dd"));
        // Text that does not parse gives an empty string, while null passed to the other method
        // gives null.
        assertEquals("", StringUtils.handleTimeContainTZoneRetStr("soon", "yyyy-MM-dd"));
        assertNull(StringUtils.handleTimeContainTZone(null));
        // Epoch 0 is 1970-01-01 08:00 in Shanghai, and the no-break space in the pattern is copied
        // into the result.
        assertEquals("01-01\u00a008:00", StringUtils.times2Date(0, "MM-dd\u00a0HH:mm"));
    }

    @Test
    public void listDateHeaderNamesTodayAndYesterday() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long now = System.currentTimeMillis();
        assertEquals("今天", StringUtils.friendly_time2(day.format(new Date(now)) + " 10:00:00"));
        assertEquals("昨天", StringUtils.friendly_time2(day.format(new Date(now - 24 * 3600 * 1000L))));
        assertEquals("2019-01-02", StringUtils.friendly_time2("2019-01-02 10:00:00"));
    }

    @Test
    public void scoresCardsAndDayCounts() throws Exception {
        assertEquals("非常差", StringUtils.num2Txt("1.0"));
        assertEquals("一般", StringUtils.num2Txt("2.5"));
        assertEquals("好", StringUtils.num2Txt("4"));
        assertEquals("非常好", StringUtils.num2Txt("4.5"));
        assertEquals("**** **** **** 7890", StringUtils.hideCardNo("6222021234567890"));
        String in100Days = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 100 * 24 * 3600 * 1000L));
        // The date-only string stands for midnight, which is less than 100 whole days away, so 99
        // is expected.
        assertEquals(99, StringUtils.getTwoDateDay(in100Days));
    }
}
