/*
 * Checks the main screen's first load with estates already in the local cache. The activity must
 * show a loading dialog, fetch the server's estates, store them, drop old cache entries and show
 * the same set as map pins. The loading dialog must also close when the fetch fails or ends after
 * the activity has stopped. setUp starts the server, resets the app's static cache and installs
 * Play services so that the map is available.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate;

import static ir.lanbeza.melkade.client.android.app.TestSupport.estate;
import static ir.lanbeza.melkade.client.android.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import estatesapi.EstatesApiServer;
import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.TestSupport;
import ir.lanbeza.melkade.client.android.app.dao.android.AndroidEstateDao;
import ir.lanbeza.melkade.client.android.app.models.EstateModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLoadTest {
    /**
     * The seven ids the first load must show; only the first six are expected to be stored, and
     * e0900 must be missing from the cache afterwards.
     */
    private static final List<String> SERVED = Arrays.asList("e1001", "e1002", "e1003", "e1004", "e1005", "e1006", "e0900");
    private EstatesApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.freshProcess();
        TestSupport.installPlayServices(true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> ids(List<EstateModel> estates) {
        List<String> ids = new ArrayList<String>();
        for (EstateModel estate : estates) {
            ids.add(estate.id);
        }
        return ids;
    }

    @Test
    public void firstLaunchFetchesStoresAndShowsServerAndCachedEstates() throws Exception {
        AndroidEstateDao dao = new AndroidEstateDao(app);
        // Created two days ago, this entry is expected to survive the load, while the one forty
        // days old is expected to be gone.
        EstateModel cachedEstate = estate("cached", 301, 201, "Cached", 2);
        // A field set only on the cached copy shows whether the record comes back intact after the
        // load rewrites the cache.
        cachedEstate.stories = 4;
        dao.insertOrUpdate(cachedEstate);
        dao.insertOrUpdate(estate("stale", 301, 201, "Stale", 40));
        dao.close();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.loading),
                ((TextView) loading.findViewById(R.id.posting_message)).getText().toString());
        // The shown list must hold both the server ids and the cached one, so server and cache
        // results are merged.
        waitFor(() -> ids(activity.getList()).containsAll(SERVED) && ids(activity.getList()).contains("cached"));
        assertFalse(loading.isShowing());

        ArrayList<EstateModel> stored = new AndroidEstateDao(app).getList();
        assertEquals(Short.valueOf((short) 4), stored.get(ids(stored).indexOf("cached")).stories);
        List<String> cached = ids(stored);
        assertTrue(cached.containsAll(SERVED.subList(0, 6)) && cached.contains("cached"));
        assertFalse(cached.contains("stale") || cached.contains("e0900"));
        // A positive last_update shows that the load recorded when it ran.
        assertTrue(app.getSharedPreferences("Melkade", Context.MODE_PRIVATE).getLong("last_update", 0) > 0);

        MapModeFragment map = (MapModeFragment) activity.getFragmentManager().findFragmentByTag("map_mode_tag");
        // The map shows one marker per listed estate.
        assertEquals(activity.getList().size(), map.getMap().getMarkers().size());
    }

    @Test
    public void aFailedFirstFetchClosesTheLoadingDialog() throws Exception {
        // Pointing the base URL at a path the server does not serve makes the first fetch fail.
        System.setProperty("melkade.server.url", server.baseUrl() + "missing/");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void aFirstFetchEndingAfterTheUserLeftClosesTheLoadingDialog() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        // Every response is held until the gate opens, which keeps the fetch in flight while the
        // activity pauses, saves its state and stops.
        HttpServer slow = TestSupport.serve(200, "{\"count\":0,\"items\":[]}", gate);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // The loading dialog fragment is tagged with the empty string.
            Fragment loading = controller.get().getFragmentManager().findFragmentByTag("");
            controller.pause().saveInstanceState(new Bundle()).stop();
            // The response is released only after the state is saved, so the dialog has to be
            // removed in that state.
            gate.countDown();
            waitFor(() -> !loading.isAdded());
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            slow.stop(0);
        }
    }
}
