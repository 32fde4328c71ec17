/*
 * Checks the estate detail screen built from one sample estate. It covers the title, the map pin
 * and the notice shown without Play services, and the eleven detail rows formatted in Persian
 * digits. It also covers the call menu's number list and dial intent, the more-info link with its
 * toast fallback, and the exit animations. setUp gives the estate an owner, an agency and a fixed
 * creation instant, so every row has a fixed expected text. open starts the activity with the
 * intent from EstateDetailActivity.getIntent and waits until the list adapter is set.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate;

import static ir.lanbeza.melkade.client.android.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.TestSupport;
import ir.lanbeza.melkade.client.android.app.models.AgencyModel;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;
import ir.lanbeza.melkade.client.android.app.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EstateDetailActivityTest {
    private Application app;
    private EstateModel estate;

    @Before
    public void setUp() throws Exception {
        // Resets the cached Play services status to -1, so each test's installPlayServices call,
        // or its absence, is read again.
        TestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
        estate = TestSupport.estate("e42", 303, 201, "Azadi", 0);
        estate.bystreet = "Jamalzadeh";
        estate.area = 120d;
        estate.beds = 2;
        estate.yearBuilt = 1395;
        // The month argument of GregorianCalendar is zero-based; a fixed instant makes the date
        // row's expected text independent of when the test runs.
        estate.creationDate = new GregorianCalendar(2024, 2, 20, 12, 0).getTime();
        estate.ownerUser = new User();
        estate.ownerUser.lastname = "Mousavi";
        estate.ownerUser.cellphone = "09120000006";
        // The cellphone and the two phones become the three entries of the call dialog. The
        // eight-digit phone appears unchanged in the owner row but with a prefix added in the
        // dialog and the dial intent.
        estate.ownerUser.phone = new String[] {"66000001", "02166000002"};
        estate.agent = new AgencyModel();
        estate.agent.name = "Azadi estates";
        estate.agent.phone = "02166000003";
    }

    private EstateDetailActivity open() throws Exception {
        EstateDetailActivity activity = Robolectric.buildActivity(EstateDetailActivity.class,
                EstateDetailActivity.getIntent(app, estate)).setup().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The adapter is set asynchronously, so open polls the looper until it exists.
        waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    /**
     * Returns the title and description texts of one row, inflating a new row view with no convert
     * view.
     */
    private static String[] row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return new String[] {((TextView) row.findViewById(R.id.estate_detail_row_title)).getText().toString(),
                ((TextView) row.findViewById(R.id.estate_detail_row_desc)).getText().toString()};
    }

    @Test
    public void detailShowsTitlePinAndRows() throws Exception {
        // Without an enabled Play services package the map is not set up and the no-map notice
        // shows instead, which the next test relies on.
        TestSupport.installPlayServices(true);
        EstateDetailActivity activity = open();
        assertEquals("اجاره - آپارتمان", ((TextView) activity.findViewById(R.id.detail_title)).getText().toString());
        List<Marker> pins = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap().getMarkers();
        assertEquals(1, pins.size());
        assertEquals(R.drawable.ic_pin_rent, pins.get(0).getIcon().getResourceId());
        assertEquals(35.7, pins.get(0).getPosition().latitude, 0.001);
        assertEquals(View.GONE, activity.findViewById(R.id.map_error).getVisibility());

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The indexes used below are price 0, ex-price 1, area 3, address 6, owner 7, agency 8,
        // creation date 9 and more info 10.
        assertEquals(11, list.getAdapter().getCount());
        // Worked example: the price 2000000000 is grouped by thousands and each digit is mapped to
        // its Persian form; the ex-price 20000000 at index 1 follows the same rule.
        assertEquals("۲,۰۰۰,۰۰۰,۰۰۰", row(list, 0)[1]);
        assertEquals("۲۰,۰۰۰,۰۰۰", row(list, 1)[1]);
        // The area 120d is shown with one decimal place.
        assertEquals("۱۲۰.۰", row(list, 3)[1]);
        // The address row joins the neighbour title, the street and the bystreet with spaces.
        assertEquals("n Azadi Jamalzadeh", row(list, 6)[0]);
        assertEquals("Mousavi", row(list, 7)[0]);
        // The owner row lists the cellphone first and then both phones, separated by commas.
        assertEquals("۰۹۱۲۰۰۰۰۰۰۶,۶۶۰۰۰۰۰۱,۰۲۱۶۶۰۰۰۰۰۲", row(list, 7)[1]);
        assertEquals("Azadi estates", row(list, 8)[0]);
        assertEquals("۱ فروردین ۱۴۰۳", row(list, 9)[1]);
        assertEquals(app.getString(R.string.more_info), row(list, 10)[0]);
    }

    @Test
    public void withoutPlayServicesTheNoMapNoticeShowsAndWithoutAnEstateTheScreenCloses() throws Exception {
        EstateDetailActivity activity = open();
        TextView notice = (TextView) activity.findViewById(R.id.map_error);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(app.getString(R.string.no_map_error), notice.getText().toString());

        // Built with no estate in its intent, the activity finishes itself during setup.
        EstateDetailActivity empty = Robolectric.buildActivity(EstateDetailActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void callListsTheOwnersNumbersAndDialsThePickedOne() throws Exception {
        EstateDetailActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_call);
        // Idling the looper lets the dialog opened by the menu item show before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog numbers = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = numbers.getListView().getAdapter();
        assertEquals(3, items.getCount());
        assertEquals("۰۲۱۶۶۰۰۰۰۰۱", items.getItem(1).toString());
        // Item 1 is the eight-digit phone, and it is dialled with the prefix the dialog shows.
        shadowOf(numbers).clickOnItem(1);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02166000001", dial.getDataString());
    }

    @Test
    public void moreInfoOpensTheEstatePageOrToastsWithoutABrowser() throws Exception {
        EstateDetailActivity activity = open();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        View moreInfo = list.getAdapter().getView(10, null, list);
        moreInfo.performClick();
        // The link is built from the estate id, and the started activity is read from the
        // application's shadow.
        assertEquals("http://listings.example/estates/e42/view", shadowOf(app).getNextStartedActivity().getDataString());

        // From here on, unresolved intents throw, so the second click takes the toast path.
        shadowOf(app).checkActivities(true);
        moreInfo.performClick();
        assertEquals(app.getString(R.string.no_app_to_show_detail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backSlidesOutAndHomeShownAsUpFadesOut() throws Exception {
        EstateDetailActivity activity = open();
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_out_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        // A second activity is opened because the first has already finished after back.
        EstateDetailActivity second = open();
        shadowOf(second).clickMenuItem(android.R.id.home);
        assertTrue(second.isFinishing());
        assertEquals(R.anim.fade_out, shadowOf(second).getPendingTransitionExitAnimationResourceId());
    }
}
