/*
 * Holds a year, month and day copied once from a Calendar and fixed after construction; it is the
 * input the Persian date converter reads.
 */
package ir.ralbetix.libararies.objects;

import java.util.Calendar;

/**
 * A Gregorian (civil) date; the month runs from 1 to 12.
 */
public class CivilDate {
	private final int year;
	private final int month;
	private final int dayOfMonth;

	public CivilDate(Calendar calendar) {
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding one gives the 1-12 range the converter expects.
		month = calendar.get(Calendar.MONTH) + 1;
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}
}
