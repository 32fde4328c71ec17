/*
 * Clickable horizontal row for the search submenu. It inflates filter_option_view into itself and
 * shows a title and a description in two PersianTextViews. The constructor must run initialize
 * before setAttributes, because the XML filterTitle and filterDesc values are written into the
 * text views found during inflation. setDesc can later replace the description at run time.
 */
package ir.lanbeza.melkade.client.android.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ir.lanbeza.melkade.client.android.app.R;

/**
 * This view was designed to act as menu items for submenu of search page
 *
 */
public class FilterOptionView extends LinearLayout {

	private PersianTextView title, desc;

	public FilterOptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
		setAttributes(attrs);
	}

	private void setAttributes(AttributeSet attrs) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.FilterOptionsView);
		try {
			int count = a.getIndexCount();
			// Only attributes actually set in XML are visited, so a missing title or description
			// leaves the layout's own text unchanged.
			for (int i = 0; i < count; i++) {
				int attr = a.getIndex(i);
				switch (attr) {
				case R.styleable.FilterOptionsView_filterTitle:
					title.setText(a.getResourceId(attr, 0));
					break;
				case R.styleable.FilterOptionsView_filterDesc:
					desc.setText(a.getResourceId(attr, 0));
					break;
				}
			}
		} finally {
			// Recycling in finally returns the TypedArray even if a setText call throws.
			a.recycle();
		}
	}

	private void initialize() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		setBackgroundResource(R.drawable.rounded_corner_selector);

		setClickable(true);

		// With attachToRoot true, the inflated children are added to this layout and inflate
		// returns this view, so the findViewById calls below search those new children.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.filter_option_view, this, true);

		title = (PersianTextView) view.findViewById(R.id.title);
		desc = (PersianTextView) view.findViewById(R.id.desc);
	}

	/**
	 * Set the description which defines the selected options of each parent
	 * 
	 * @param string
	 */
	public void setDesc(String string) {
		desc.setText(string);
	}
}
