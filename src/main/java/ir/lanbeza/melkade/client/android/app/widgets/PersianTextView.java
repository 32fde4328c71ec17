/*
 * TextView that draws its text in the DroidNaskh font loaded from the app assets. The typeface
 * sits in a static field, so the asset is read once and shared by every instance. Both
 * constructors apply it to the view's Paint in the same way.
 */
package ir.lanbeza.melkade.client.android.app.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class PersianTextView extends TextView {
	private static Typeface droidNaskhTypeface;

	public PersianTextView(Context context) {
		super(context);

		// Whichever constructor runs first loads the font, and later instances reuse it.
		if (droidNaskhTypeface == null) {
			droidNaskhTypeface = Typeface.createFromAsset(getContext().getAssets(),
					"fonts/DroidNaskh-Regular.ttf");
		}
		Paint paint = getPaint();
		paint.setTypeface(droidNaskhTypeface);
	}

	public PersianTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (droidNaskhTypeface == null) {
			droidNaskhTypeface = Typeface.createFromAsset(getContext().getAssets(),
					"fonts/DroidNaskh-Regular.ttf");
		}
		Paint paint = getPaint();
		paint.setTypeface(droidNaskhTypeface);
	}
}
