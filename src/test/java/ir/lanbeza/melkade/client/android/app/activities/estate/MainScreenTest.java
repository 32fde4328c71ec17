/*
 * Checks the main screen after its first load from a local estates API server. It covers map
 * mode's pins, info panel and tap through to detail, and list mode's rows and item click. It also
 * covers pull to refresh online and offline, street search, the filter panel with OK and cancel,
 * recreation, and an estate without a price. setUp waits until at least seven estates are listed,
 * so every test starts from a loaded screen. Helpers find the two mode fragments by tag, switch
 * modes through the options menu and read row texts.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate;

import static ir.lanbeza.melkade.client.android.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.edmodo.rangebar.RangeBar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import estatesapi.EstatesApiServer;
import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.TestSupport;
import ir.lanbeza.melkade.client.android.app.activities.estate.search.FilterOptions;
import ir.lanbeza.melkade.client.android.app.dao.android.AndroidEstateDao;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private EstatesApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.freshProcess();
        TestSupport.installPlayServices(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The background load fills the list; waitFor fails after ten seconds if it never reaches
        // seven.
        waitFor(() -> activity.getList().size() >= 7);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MapModeFragment mapFragment() {
        return (MapModeFragment) activity.getFragmentManager().findFragmentByTag("map_mode_tag");
    }

    private ListView listView() {
        // Runs any just-committed mode switch, so the list fragment is added before it is looked
        // up.
        activity.getFragmentManager().executePendingTransactions();
        return (ListView) activity.getFragmentManager().findFragmentByTag("list_mode_tag")
                .getView().findViewById(android.R.id.list);
    }

    /**
     * Returns the first estate with the given id, or null when there is none.
     */
    private static EstateModel byId(Iterable<EstateModel> estates, String id) {
        for (EstateModel estate : estates) {
            if (estate.id.equals(id)) {
                return estate;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the mode toggle, then idles the looper so the fragment transaction runs.
     */
    private void switchMode() {
        shadowOf(activity).clickMenuItem(R.id.action_change_mode);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void mapModeShowsOnePinPerEstateAndItsInfoPanel() {
        GoogleMap map = mapFragment().getMap();
        assertEquals(activity.getList().size(), map.getMarkers().size());
        EstateModel rent = byId(activity.getList(), "e1004");
        Marker pin = null;
        for (Marker marker : map.getMarkers()) {
            // The exact comparison relies on the marker's coordinates coming from the estate's own
            // float values.
            if (marker.getPosition().latitude == rent.latitude && marker.getPosition().longitude == rent.longitude) {
                pin = marker;
            }
        }
        assertEquals(R.drawable.ic_pin_rent, pin.getIcon().getResourceId());

        map.tapMarker(pin);
        // The info panel is the second child of the map fragment's root view.
        View info = ((ViewGroup) mapFragment().getView()).getChildAt(1);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("آپارتمان ۵۰۰,۰۰۰,۰۰۰ تومان", text(info, R.id.estate_list_row_first_line));
        assertEquals("اجاره ۱۲,۰۰۰,۰۰۰ تومان", text(info, R.id.estate_list_row_second_line));
        assertEquals("۹۰ متر، توحید، آزادی", text(info, R.id.estate_list_row_third_line));
        assertEquals(R.drawable.ic_rent, shadowOf(((ImageView) info.findViewById(R.id.estate_request)).getDrawable())
                .getCreatedFromResId());

        // Clicking the panel opens the detail screen with the estate passed as the serializable
        // extra "selected_estate".
        info.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(EstateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("e1004", ((EstateModel) detail.getSerializableExtra("selected_estate")).id);

        // Tapping the map away from any pin hides the panel again.
        map.tapMap(new LatLng(35.7, 51.4));
        assertEquals(View.GONE, info.getVisibility());
    }

    @Test
    public void listModeShowsRowsOpensDetailAndSwitchesBack() {
        switchMode();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("list_mode_tag"));
        ListView list = listView();
        assertEquals(activity.getList().size(), list.getAdapter().getCount());
        int position = activity.getList().indexOf(byId(activity.getList(), "e1001"));
        View row = list.getAdapter().getView(position, null, list);
        assertEquals("آپارتمان ۸,۵۰۰,۰۰۰,۰۰۰ تومان", text(row, R.id.estate_list_row_first_line));
        // The value here, 85,000,000, is the price of 8,500,000,000 divided by the metrage of 100
        // shown on the third line.
        assertEquals("متری ۸۵,۰۰۰,۰۰۰ تومان", text(row, R.id.estate_list_row_second_line));
        assertEquals("۱۰۰ متر، یوسف آباد، ولیعصر", text(row, R.id.estate_list_row_third_line));

        shadowOf(list).performItemClick(position);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("e1001", ((EstateModel) detail.getSerializableExtra("selected_estate")).id);

        activity.onCreateOptionsMenu(new RoboMenu(activity));
        switchMode();
        assertTrue(mapFragment().isAdded());
        // Switching back removes the list fragment, while the map fragment stays added.
        assertNull(activity.getFragmentManager().findFragmentByTag("list_mode_tag"));
    }

    /**
     * A touch-down near the top, a move 390 pixels down and a release, which the pull-to-refresh
     * layout reads as a pull.
     */
    private void pull(View layout) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void pullToRefreshFetchesOnlineAndOfflineOffersWifiSettings() throws Exception {
        switchMode();
        PullToRefreshLayout layout = (PullToRefreshLayout) listView().getParent();
        pull(layout);
        // Refreshing starts at once and ends only when the fetch finishes.
        assertTrue(layout.isRefreshing());
        waitFor(() -> !layout.isRefreshing());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next pull shows the no-internet alert instead of fetching.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pull(layout);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_internet_to_refresh), text(alert.getWindow().getDecorView(), R.id.desc));
        alert.findViewById(R.id.ok_button).performClick();
        // The alert's OK button opens the Wi-Fi settings.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void searchFiltersByStreetOrByStreetAndClosingRestoresAll() {
        int all = activity.getList().size();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem search = menu.findItem(R.id.action_search);
        search.expandActionView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((SearchView) search.getActionView()).setQuery("فاطمی", false);
        // The list adapter follows the filtered list.
        assertEquals(activity.getList().size(), listView().getAdapter().getCount());
        for (EstateModel estate : activity.getList()) {
            assertEquals("e1001", estate.id);
        }
        // Guards the loop above, which would pass on an empty list.
        assertFalse(activity.getList().isEmpty());
        search.collapseActionView();
        // Collapsing the search restores the full list.
        assertEquals(all, activity.getList().size());
    }

    /**
     * Opens the filter panel through its menu item and returns the FilterOptions fragment, or null
     * if none was added.
     */
    private FilterOptions openFilters() {
        shadowOf(activity).clickMenuItem(R.id.action_filters);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof FilterOptions) {
                return (FilterOptions) fragment;
            }
        }
        return null;
    }

    @Test
    public void filtersOkShowsTheMatchesOnListAndMapAndCancelShowsAll() throws Exception {
        int all = activity.getList().size();
        View filters = openFilters().getView();
        filters.findViewById(R.id.transaction_type).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Picks the third entry of the transaction-type dialog.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("اجاره", text(filters.findViewById(R.id.transaction_type), R.id.desc));

        // Rent switches the ex-price bar to 1-30 million: index 10 is 20 million.
        View exPrice = filters.findViewById(R.id.ex_price_range_bar);
        ((RangeBar) exPrice.findViewById(R.id.range_bar)).setThumbIndices(10, 29);
        assertEquals("تا ۲۰", text(exPrice, R.id.selected_range_indicator));
        filters.findViewById(R.id.ok_button).performClick();
        // Filtering is applied in the background, so the test waits until the list has shrunk.
        waitFor(() -> activity.getList().size() < all);
        // Without this, the loop below would pass on an empty list; only e1004 may remain.
        assertFalse(activity.getList().isEmpty());
        for (EstateModel estate : activity.getList()) {
            assertEquals("e1004", estate.id);
        }
        // The map must show the filtered estates only.
        assertEquals(activity.getList().size(), mapFragment().getMap().getMarkers().size());

        filters = openFilters().getView();
        // Reopening the panel keeps the last chosen transaction type.
        assertEquals("اجاره", text(filters.findViewById(R.id.transaction_type), R.id.desc));
        // Cancel restores all estates on both the list and the map without any waiting.
        filters.findViewById(R.id.cancel_button).performClick();
        assertEquals(all, activity.getList().size());
        assertEquals(all, mapFragment().getMap().getMarkers().size());
    }

    @Test
    public void recreatingKeepsOneMapAndShowsTheCachedEstatesAgain() throws Exception {
        activity = controller.recreate().get();
        // After recreation the list is reloaded from the cache, which holds six estates, one fewer
        // than the first load showed.
        waitFor(() -> activity.getList().size() == 6);
        int maps = 0;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof MapModeFragment) {
                maps++;
            }
        }
        // Restoring state must not add a second map fragment.
        assertEquals(1, maps);
        assertEquals(6, mapFragment().getMap().getMarkers().size());
    }

    @Test
    public void anEstateWithoutAPriceIsShownAndPassesThePriceFilter() throws Exception {
        EstateModel unpriced = TestSupport.estate("unpriced", 301, 201, "Unpriced", 1);
        unpriced.price = null;
        // A latitude no other estate uses, so its marker can be found below.
        unpriced.latitude = 36f;
        AndroidEstateDao dao = new AndroidEstateDao(activity);
        dao.insertOrUpdate(unpriced);
        dao.close();
        // Recreating reloads from the cache, which now includes the unpriced estate.
        activity = controller.recreate().get();
        waitFor(() -> byId(activity.getList(), "unpriced") != null);

        for (Marker marker : mapFragment().getMap().getMarkers()) {
            if (marker.getPosition().latitude == 36f) {
                mapFragment().getMap().tapMarker(marker);
            }
        }
        // With no price, the first line is the type label followed by a space and nothing more.
        assertEquals("آپارتمان ", text(((ViewGroup) mapFragment().getView()).getChildAt(1), R.id.estate_list_row_first_line));
        switchMode();
        ListView list = listView();
        View row = list.getAdapter().getView(activity.getList().indexOf(byId(activity.getList(), "unpriced")), null, list);
        assertEquals("آپارتمان ", text(row, R.id.estate_list_row_first_line));

        // Up to 5,000 million: the dearer sale estates go, the one without a price stays.
        View filters = openFilters().getView();
        ((RangeBar) filters.findViewById(R.id.price_range_bar).findViewById(R.id.range_bar)).setThumbIndices(90, 99);
        int shown = activity.getList().size();
        filters.findViewById(R.id.ok_button).performClick();
        // The price filter runs in the background, so the test waits until the list shrinks before
        // checking that the unpriced estate is still there.
        waitFor(() -> activity.getList().size() < shown);
        assertNotNull(byId(activity.getList(), "unpriced"));
    }
}
