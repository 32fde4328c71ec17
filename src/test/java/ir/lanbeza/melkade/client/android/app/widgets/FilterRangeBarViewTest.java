/*
 * Tests FilterRangeBarView as found in the filters dialog layout under the metrage range bar id. A
 * range starting at 0 must leave the view unset with Long.MIN_VALUE as its minimum. Thumb
 * positions on a range built with 50000000 as the third argument must give values above
 * Integer.MAX_VALUE without wrapping.
 */
package ir.lanbeza.melkade.client.android.app.widgets;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.edmodo.rangebar.RangeBar;

import ir.lanbeza.melkade.client.android.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterRangeBarViewTest {
    private FilterRangeBarView view;

    @Before
    public void setUp() {
        view = (FilterRangeBarView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.dialog_filters, null).findViewById(R.id.metrage_range_bar);
    }

    @Test
    public void aRangeStartingAtZeroResetsToNotSet() {
        view.updateInfo(0, 10, 1);
        assertEquals(FilterRangeBarView.NOT_SET, view.getSet());
        assertEquals(Long.MIN_VALUE, view.getMinValue());
    }

    @Test
    public void boundsBeyondTheIntRangeKeepTheirValue() {
        view.updateInfo(1, 100, 50000000);
        ((RangeBar) view.findViewById(R.id.range_bar)).setThumbIndices(10, 29);
        // 3550000000 exceeds Integer.MAX_VALUE (2147483647), so it would come out wrong if the
        // view computed it in int.
        assertEquals(3550000000L, view.getMinValue());
        assertEquals(4500000000L, view.getMaxValue());
    }
}
