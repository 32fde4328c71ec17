package ir.lanbeza.melkade.client.android.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.edmodo.rangebar.RangeBar;

import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.locale.LocaleUtils;

/**
 * This View is a wrapper and a textview for Edmodo RangeBar library Range bar
 * seemed to work great however needed some extra functionality that custom made
 * RangeBarView was wise to make
 */
public class FilterRangeBarView extends RelativeLayout implements
		RangeBar.OnRangeBarChangeListener {

	public static final byte NOT_SET = 0;
	public static final byte MIN_SET = 1;
	public static final byte MAX_SET = 2;
	public static final byte BOTH_SET = 3;

	private RangeBar rangeBar;
	private PersianTextView rangeIndicator;
	private PersianTextView title;
	private PersianTextView unit;
	private int min, max, step;
	private AttributeSet attributes;
	private byte set;
	private long setMax;
	private long setMin;

	/**
	 * initialize runs first because setAttributes writes into the views and the range bar that it
	 * looks up.
	 */
	public FilterRangeBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
		setAttributes(attrs);
	}

	private void initialize() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.filter_range_bar_view, this, true);
		rangeIndicator = (PersianTextView) view
				.findViewById(R.id.selected_range_indicator);
		title = (PersianTextView) view.findViewById(R.id.range_title);
		rangeBar = (RangeBar) view.findViewById(R.id.range_bar);
		unit = (PersianTextView) view.findViewById(R.id.range_unit);

		// This view receives every thumb change and keeps set, setMin and setMax in step with it.
		rangeBar.setOnRangeBarChangeListener(this);
	}

	public void setAttributes(AttributeSet attrs) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.FilterRangerBar);
		try {
			int count = a.getIndexCount();
			for (int i = 0; i < count; i++) {
				int attr = a.getIndex(i);
				switch (attr) {
				case R.styleable.FilterRangerBar_rangeTitle:
					title.setText(a.getResourceId(attr, 0));
					break;
				case R.styleable.FilterRangerBar_rangeMin:
					min = a.getInt(attr, 100);
					break;
				case R.styleable.FilterRangerBar_rangeMax:
					max = a.getInt(attr, 100);
					break;
				case R.styleable.FilterRangerBar_rangeStep:
					step = a.getInt(attr, 10);
					break;
				case R.styleable.FilterRangerBar_rangeUnit:
					unit.setText(a.getResourceId(attr, 0));
					break;
				}
			}

			// Runs after the loop so both min and max have been read. For example, min 0 and max
			// 10 give 11 ticks, indices 0 to 10. Without both attributes, both stay 0 and give one
			// tick.
			rangeBar.setTickCount(max - min + 1);
		} finally {
			a.recycle();
		}
	}

	public AttributeSet getAttributes() {
		return attributes;
	}

	@Override
	public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex,
			int rightThumbIndex) {
		// Clamps each index to the range 0 to max - min and writes the corrected indices back to
		// the bar.
		if (leftThumbIndex < 0 && rightThumbIndex > max - min) {
			leftThumbIndex = 0;
			rightThumbIndex = max - min;
			rangeBar.setThumbIndices(leftThumbIndex, rightThumbIndex);
		} else if (leftThumbIndex < 0) {
			leftThumbIndex = 0;
			rangeBar.setThumbIndices(leftThumbIndex, rightThumbIndex);
		} else if (rightThumbIndex > max - min) {
			rightThumbIndex = max - min;
			rangeBar.setThumbIndices(leftThumbIndex, rightThumbIndex);
		}

		String txt;

		// Tick index i stands for (max - i) * step, so index 0 is the largest value. With max 10
		// and step 100, left 2 and right 7 give min 300 and max 800. A thumb at its end leaves
		// that side open as Long.MIN_VALUE or Long.MAX_VALUE.
		if (leftThumbIndex == 0 && rightThumbIndex == max - min) {
			set = NOT_SET;
			txt = getContext().getString(R.string.not_set);
			setMin = Long.MIN_VALUE;
			setMax = Long.MAX_VALUE;
		} else if (leftThumbIndex == 0) {
			set = MIN_SET;
			// The product is computed in long, so large steps do not overflow.
			setMin = (long) (max - rightThumbIndex) * step;
			setMax = Long.MAX_VALUE;
			txt = getContext().getString(R.string.min_set_indicator,
					String.valueOf((long) (max - rightThumbIndex) * step));
		} else if (rightThumbIndex == max - min) {
			set = MAX_SET;
			txt = getContext().getString(R.string.max_set_indicator,
					String.valueOf((long) (max - leftThumbIndex) * step));

			setMax = (long) (max - leftThumbIndex) * step;
			setMin = Long.MIN_VALUE;
		} else {
			set = BOTH_SET;
			txt = getContext().getString(R.string.both_set_indicator,
					String.valueOf((long) (max - rightThumbIndex) * step),
					String.valueOf((long) (max - leftThumbIndex) * step));

			setMin = (long) (max - rightThumbIndex) * step;
			setMax = (long) (max - leftThumbIndex) * step;
		}

		// The indicator shows its digits as Persian digits.
		rangeIndicator.setText(LocaleUtils.persianDigits(txt));
	}

	/**
	 * Use this constants to compare the result with -> {@link #NOT_SET},
	 * {@link #MIN_SET}, {@link #MAX_SET}, {@link #BOTH_SET}
	 * 
	 * @return
	 */
	public byte getSet() {
		return set;
	}

	/**
	 * The result is computed based on graphical user interface selected range,
	 * thus returns a <b>long</b> 
	 * 
	 * @return
	 */
	public long getMaxValue() {
		return setMax;
	}

	/**
	 * The result is computed based on graphical user interface selected range,
	 * thus returns a <b>long</b> 
	 * 
	 * @return
	 */
	public long getMinValue() {
		return setMin;
	}

	/**
	 * Sets the range on rangebar based on given values
	 * 
	 * @param minValue
	 *            The minimum value in the range bar's range
	 * @param maxValue
	 *            The maximum value in the range bar's range
	 */
	public void setThumbIndices(long minValue, long maxValue) {
		// Any exception from the range bar is swallowed and never reaches the caller.
		try {
			// This is the inverse of the listener's mapping: index = max - value / step. With max
			// 10 and step 100, maxValue 800 gives left index 2 and minValue 300 gives right index
			// 7. Division truncates, so 850 also gives 2. Open bounds map to 0 and max - min.
			rangeBar.setThumbIndices(
					maxValue != Long.MAX_VALUE ? (int) (max - (maxValue / step))
							: 0,
					minValue != Long.MIN_VALUE ? (int) (max - (minValue / step))
							: max - min);
		} catch (Exception e) {
			// Ignore
		}
	}

	/**
	 * Updates information and updates graphical user interface to maintain
	 * maximum and minimum values for the slider
	 * 
	 * @param min
	 *            Minimum value for slider
	 * @param max
	 *            Maximum value for slider
	 * @param step
	 *            A step value for dragging the slider to be equal to maximum
	 *            and minimum value defined
	 */
	public void updateInfo(int min, int max, int step) {
		this.min = min;
		this.max = max;
		this.step = step;
		// The tick count is reset first, then the thumbs move to the open range.
		rangeBar.setTickCount(max - min + 1);
		setThumbIndices(Long.MIN_VALUE, Long.MAX_VALUE);
	}
}
