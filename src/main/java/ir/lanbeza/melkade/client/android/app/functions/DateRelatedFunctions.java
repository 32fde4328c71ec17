/*
 * Formats a Date as a localized creation-date string. The date is put into a Calendar, converted
 * from the civil calendar to the Persian calendar, and then the day, the month name from the
 * persian_months array, and the year fill the creation_date format string.
 */
package ir.lanbeza.melkade.client.android.app.functions;

import android.content.Context;

import ir.ralbetix.libararies.DateConverter;
import ir.ralbetix.libararies.objects.CivilDate;
import ir.ralbetix.libararies.objects.PersianDate;
import ir.lanbeza.melkade.client.android.app.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date related utilities used project wide
 */
public class DateRelatedFunctions {

	public static String calculateEstateCreationDate(Date date, Context context) {
		Calendar calendar = dateToCalendar(date);
		String[] months = context.getResources().getStringArray(
				R.array.persian_months);

		CivilDate civilCalendar = new CivilDate(calendar);
		PersianDate persianCalendar = DateConverter.civilToPersian(civilCalendar);

		// The month is used as a 1-based value, so month 1 picks months[0] and month 12 picks
		// months[11].
		return context.getString(R.string.creation_date,
				persianCalendar.getDayOfMonth(),
				months[persianCalendar.getMonth() - 1],
				persianCalendar.getYear());
	}

	/**
	 * Calendar.getInstance uses the device's default time zone, so the civil day, and therefore
	 * the Persian day, follows the device's zone.
	 */
	private static Calendar dateToCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

}
