/*
 * Tests MainActivity's start-up check for Google Play services under Robolectric. Each test starts
 * the estates API server, builds and resumes the activity, then acts on the dialog it has shown by
 * then. Declining the install prompt or acknowledging an error leads to the list fragment filled
 * from the server; accepting a prompt launches another activity.
 */
package ir.lanbeza.melkade.client.android.app.activities.estate;

import static ir.lanbeza.melkade.client.android.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import estatesapi.EstatesApiServer;
import ir.lanbeza.melkade.client.android.app.MelkadeApplication;
import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesCheckTest {
    private EstatesApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.freshProcess();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Casts the view with that id to TextView, so it throws if the dialog's layout lacks that id
     * or holds another kind of view there.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void missingPlayServicesDeclinedGivesTheListOnly() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The prompt is already showing once setup() returns, so the latest dialog is the Play
        // services prompt.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.install_gps), text(alert, R.id.desc));
        alert.findViewById(R.id.cancel_button).performClick();

        // The list arrives asynchronously from the server, so the test polls for 7 or more estates
        // before checking that no map fragment was added and that the list view shows every loaded
        // estate.
        waitFor(() -> activity.getList().size() >= 7);
        assertNull(activity.getFragmentManager().findFragmentByTag("map_mode_tag"));
        ListModeFragment list = (ListModeFragment) activity.getFragmentManager().findFragmentByTag("list_mode_tag");
        assertEquals(activity.getList().size(), ((android.widget.ListView) list.getView()
                .findViewById(android.R.id.list)).getAdapter().getCount());
    }

    @Test
    public void missingPlayServicesAcceptedOpensTheStoreAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store link names com.google.android.gms, the package the GooglePlayServicesUtil stub
        // looks up.
        assertEquals("market://details?id=com.google.android.gms", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disabledPlayServicesAcceptedOpensTheirAppDetails() {
        // The services package is present but disabled, so the stub utility returns
        // SERVICE_DISABLED and the OK button reads enable_service.
        TestSupport.installPlayServices(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.enable_service), text(alert, R.id.ok_button));
        alert.findViewById(R.id.ok_button).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.google.android.gms", details.getDataString());
    }

    @Test
    public void anUnknownStatusShowsTheMessageAndOkGivesTheList() throws Exception {
        // Reflection writes the private static status before the activity is built; 9 matches none
        // of the ConnectionResult constants declared here, so the activity gets a status it has no
        // dialog for.
        Field status = MelkadeApplication.class.getDeclaredField("googlePlayServiceStatus");
        status.setAccessible(true);
        status.set(null, 9);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sth_went_wrong_error), text(message, R.id.msg));
        // This message is a standard AlertDialog, so its OK is reached as the positive button
        // rather than by a layout id.
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getList().size() >= 7);
        assertTrue(activity.getFragmentManager().findFragmentByTag("list_mode_tag") != null);
    }
}
