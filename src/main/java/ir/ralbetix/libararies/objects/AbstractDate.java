package ir.ralbetix.libararies.objects;

/**
 * Implementations supply storage, calendar rules, events and month names; setDate is the only
 * concrete method.
 */
public abstract  class AbstractDate {
	/**
	 * Set the date.
	 */
	public void setDate(int year, int month, int day) {
		// Year and month are set before the day, so an implementation that checks the day against
		// its month or leap year sees the new values.
		setYear(year);
		setMonth(month);
		setDayOfMonth(day);
	}

	/**
	 * Set Year.
	 */
	public abstract void setYear(int year);

	/**
	 * Set Month.
	 */
	public abstract void setMonth(int month);

	/**
	 * Set Day of month.
	 */
	public abstract void setDayOfMonth(int day);

	/**
	 * Get day of week.
	 */
	public abstract int getDayOfWeek();

	/**
	 * Get day of month
	 */
	public abstract int getDayOfMonth();

	/**
	 * Get week of year
	 */
	public abstract int getWeekOfYear();

	/**
	 * Get week of month
	 */
	public abstract int getWeekOfMonth();

	/**
	 * Get day of the year
	 */
	public abstract int getDayOfYear();

	/**
	 * Get the Year
	 */
	public abstract int getYear();

	/**
	 * Get current event in that day.
	 */
	public abstract String getEvent();

	/**
	 * Return if that date is in leap year or not.
	 */
	public abstract boolean isLeapYear();

	/**
	 * Get the string representation of current month
	 */
	public abstract String getMonthName();

	/**
	 * Roll the month by the specified time
	 */
	public abstract void rollMonth(int time, boolean upOrDown);

	/**
	 * Roll the year by the specified time
	 */

	public abstract void rollYear(int time, boolean upOrDown);

	/**
	 * Roll the day of month by the specified time
	 */
	public abstract void rollDay(int time, boolean upOrDown);

	/**
	 * Get the month list.
	 */
	public abstract String[] getMonthsList();

	/**
	 * Get current month.
	 */
	public abstract int getMonth();

}
