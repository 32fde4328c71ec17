/*
 * Checks DateConverter.civilToPersian against known pairs of Gregorian and Persian dates, which
 * persian() formats as year/month/day. The cases cover the new year in consecutive years, the
 * 30-day or 29-day last month of leap and common years, and the change from 31-day to 30-day
 * months.
 */
package ir.ralbetix.libararies;

import static org.junit.Assert.assertEquals;

import ir.ralbetix.libararies.objects.CivilDate;
import ir.ralbetix.libararies.objects.PersianDate;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateConverterTest {

    private static String persian(int year, int month, int day) {
        PersianDate date = DateConverter.civilToPersian(
                new CivilDate(new GregorianCalendar(year, month - 1, day)));
        return date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth();
    }

    @Test
    public void newYearFollowsTheLeapYears() {
        assertEquals("1403/1/1", persian(2024, 3, 20));
        assertEquals("1404/1/1", persian(2025, 3, 21));
        // 1403 is a leap year, so its last month has 30 days; 1402 has 29.
        assertEquals("1403/12/30", persian(2025, 3, 20));
        assertEquals("1402/12/29", persian(2024, 3, 19));
    }

    @Test
    public void monthsOfBothHalvesOfTheYear() {
        // Months 1 to 6 have 31 days, so day 31 of month 6 is followed directly by 7/1.
        assertEquals("1403/6/31", persian(2024, 9, 21));
        assertEquals("1403/7/1", persian(2024, 9, 22));
        assertEquals("1405/9/25", persian(2026, 12, 16));
        assertEquals("1379/10/11", persian(2000, 12, 31));
    }
}
