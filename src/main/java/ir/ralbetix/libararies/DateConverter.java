package ir.ralbetix.libararies;

import ir.ralbetix.libararies.objects.CivilDate;
import ir.ralbetix.libararies.objects.PersianDate;

/**
 * Gregorian to Solar Hijri conversion through day numbers, with the Persian leap years taken
 * from the 33-year cycles between the known break years.
 */
public class DateConverter {

	private static final int[] BREAKS = { -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
			1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178 };

	public static PersianDate civilToPersian(CivilDate civil) {
		int gy = civil.getYear();
		int jy = gy - 621;
		int jump = 0;
		int jp = BREAKS[0];
		int leapJ = -14;
		for (int i = 1; i < BREAKS.length; i++) {
			int jm = BREAKS[i];
			jump = jm - jp;
			if (jy < jm) {
				break;
			}
			leapJ += jump / 33 * 8 + jump % 33 / 4;
			jp = jm;
		}
		int n = jy - jp;
		leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
		if (jump % 33 == 4 && jump - n == 4) {
			leapJ++;
		}
		int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
		// The day of March on which this Persian year starts.
		int march = 20 + leapJ - leapG;
		if (jump - n < 6) {
			n = n - jump + (jump + 4) / 33 * 33;
		}
		// 1 when the Persian year that ends in this Gregorian year was a leap year.
		int previousLeap = ((n + 1) % 33 - 1) % 4;

		int k = dayNumber(gy, civil.getMonth(), civil.getDayOfMonth()) - dayNumber(gy, 3, march);
		if (k >= 0) {
			if (k <= 185) {
				return new PersianDate(jy, 1 + k / 31, k % 31 + 1);
			}
			k -= 186;
		} else {
			jy--;
			k += 179;
			if (previousLeap == 1) {
				k++;
			}
		}
		return new PersianDate(jy, 7 + k / 30, k % 30 + 1);
	}

	/**
	 * The Julian day number of a Gregorian date.
	 */
	private static int dayNumber(int gy, int gm, int gd) {
		int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd
				- 34840408;
		return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
	}
}
