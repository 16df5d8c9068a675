/*
 * Plain JUnit checks, without Robolectric, of the static rules in Site, DateUtils and IDCard.
 * Dates go in as yyyy-MM-dd strings. Intervals come back as signed strings, gap counts as ints,
 * and labels in Chinese. ID numbers yield an empty string when valid and a message otherwise.
 */
package com.tb.cx.basis;

import com.tb.cx.tool.DateUtils;
import com.tb.cx.tool.IDCard;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Rules the booking flows rest on: date arithmetic and labels on "yyyy-MM-dd" strings, the
 * mobile / e-mail / name checks, and the ID-card number check.
 */
public class SiteRulesTest {

    @Test
    public void datesCountDaysAcrossMonthsYearsAndLeapDays() {
        // The sign follows the order of the arguments. 2024 is a leap year, so 2024-02-28 to
        // 2024-03-01 spans two days, while in 2023 the same span is one day.
        assertEquals("2", Site.timeInterval("2024-02-28", "2024-03-01"));
        assertEquals("-2", Site.timeInterval("2024-03-01", "2024-02-28"));
        assertEquals("1", Site.timeInterval("2023-02-28", "2023-03-01"));
        // Same day and unreadable input give the "" literal, which callers compare by reference.
        assertSame("", Site.timeInterval("2024-05-01", "2024-05-01"));
        assertSame("", Site.timeInterval(null, "2024-05-01"));
        // The result is 366 because 2024 contains February 29.
        assertEquals(366, Site.getGapCount("2024-01-01", "2025-01-01"));
        assertEquals("2024-01-01", Site.getDateStraAdd("2023-12-31", 1));
        // Adding one day to 2024-02-28 lands on the leap day, not on March 1.
        assertEquals("2024-02-29", Site.getDateStraAdd("2024-02-28", 1));
        assertTrue(Site.dateTotime("2024-03-02") - Site.dateTotime("2024-03-01") > 0);
        // getTimeS drops the leading zeros of month and day, while getTimes keeps them: 2024-03-05
        // gives 3月5日 and 03-05.
        assertEquals("3月5日", Site.getTimeS("2024-03-05"));
        assertEquals("03-05", Site.getTimes("2024-03-05"));
    }

    @Test
    public void weekdayLabelsAreRelativeToToday() {
        // The first argument is taken as today. Gaps of zero, one and two days give 今天, 明天 and 后天,
        // and larger gaps give the weekday, so 2024-05-06, a Monday, gives 周一.
        assertEquals("今天", Site.getWeekByDateStr("2024-05-01", "2024-05-01"));
        assertEquals("明天", Site.getWeekByDateStr("2024-05-01", "2024-05-02"));
        assertEquals("后天", Site.getWeekByDateStr("2024-05-01", "2024-05-03"));
        assertEquals("周一", Site.getWeekByDateStr("2024-05-01", "2024-05-06"));
        // getWeekTwo names the weekday without any reference date.
        assertEquals("周日", DateUtils.getWeekTwo("2024-05-05"));
        assertEquals("周三", DateUtils.getWeekTwo("2024-01-31"));
    }

    @Test
    public void mobileEmailAndNameChecks() {
        // Eleven digits starting 13 or 19 pass. A 12 prefix, ten digits, embedded spaces and null
        // are all refused.
        assertTrue(Site.isMobileNO("13812345678"));
        assertTrue(Site.isMobileNO("19912345678"));
        assertFalse(Site.isMobileNO("12812345678"));
        assertFalse(Site.isMobileNO("1381234567"));
        assertFalse(Site.isMobileNO("138 1234 5678"));
        assertFalse(Site.isMobileNO(null));

        assertTrue(Site.isEmail("li.ming@example.com.cn"));
        assertFalse(Site.isEmail("li.ming@example"));
        assertFalse(Site.isEmail("li ming@example.com"));

        // Two Chinese characters pass, and so do Latin letters in the slash form. A single
        // character, Li without a slash, and a digit among the characters fail.
        assertTrue(Site.isContacts("张三"));
        assertTrue(Site.isContacts("ZHANG/SAN"));
        assertFalse(Site.isContacts("张"));
        assertFalse(Site.isContacts("Li"));
        assertFalse(Site.isContacts("张3"));
    }

    @Test
    public void idCardNumbers() {
        // Both the 18-character form with an X check character and the 15-digit form count as
        // valid.
        assertEquals("", IDCard.IDCardValidate("11010519491231002X"));
        assertEquals("", IDCard.IDCardValidate("110105491231002"));
        // A wrong check character, birth date, region or length is refused with a message.
        assertNotEquals("", IDCard.IDCardValidate("110105194912310021"));
        // The remaining cases, in turn: month 13, February 30, region prefix 99, sixteen
        // characters, and a letter among the digits.
        assertNotEquals("", IDCard.IDCardValidate("11010519491331002X"));
        assertNotEquals("", IDCard.IDCardValidate("11010519490230002X"));
        assertNotEquals("", IDCard.IDCardValidate("99010519491231002X"));
        assertNotEquals("", IDCard.IDCardValidate("1101051949123100"));
        assertNotEquals("", IDCard.IDCardValidate("1101051949A231002X"));
    }
}
