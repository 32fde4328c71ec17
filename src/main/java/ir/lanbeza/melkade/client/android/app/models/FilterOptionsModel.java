/*
 * Serializable set of search filter choices: three selection ints plus from/to bounds for price,
 * ex-price and area. The constructor calls resetFilter, so every new instance starts with zero
 * selections and fully open ranges.
 */
package ir.lanbeza.melkade.client.android.app.models;

import java.io.Serializable;

public class FilterOptionsModel implements Serializable {

	public static final int UNSET_VALUE = -1;

	public int selectedTransaction;
	public int selectedEstates;
	public int bedroomCount;

	public long fromPrice;
	public long toPrice;

	public long fromExPrice;
	public long toExPrice;

	public long fromArea;
	public long toArea;

	public void resetFilter() {
		selectedTransaction = 0;
		selectedEstates = 0;
		bedroomCount = 0;

		// Long.MIN_VALUE and Long.MAX_VALUE mark an unbounded side. These are the same sentinels
		// FilterRangeBarView reports when a thumb rests at an end of its bar.
		fromArea = Long.MIN_VALUE;
		fromExPrice = Long.MIN_VALUE;
		fromPrice = Long.MIN_VALUE;

		toPrice = Long.MAX_VALUE;
		toExPrice = Long.MAX_VALUE;
		toArea = Long.MAX_VALUE;
	}

	public FilterOptionsModel() {
		resetFilter();
	}

	@Override
	public String toString() {
		return "FilterOptionsModel{" +
				"selectedTransaction=" + selectedTransaction +
				", selectedEstates=" + selectedEstates +
				", bedroomCount=" + bedroomCount +
				", fromPrice=" + fromPrice +
				", toPrice=" + toPrice +
				", fromExPrice=" + fromExPrice +
				", toExPrice=" + toExPrice +
				", fromArea=" + fromArea +
				", toArea=" + toArea +
				'}';
	}
}
