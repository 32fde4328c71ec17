/*
 * Manual Robolectric run that boots the app through its launcher intent against a local estates
 * API server, follows the splash screen into the main screen, dismisses the Play services dialog
 * and prints each row of the estate list. Control passes from the splash screen and a main-looper
 * idle, through the next started intent, to the main activity, the dialog, the background load and
 * finally the list adapter. The server is stopped in finally, so its port is freed even when a
 * step throws.
 */
package ir.lanbeza.melkade.client.android.app;

import static ir.lanbeza.melkade.client.android.app.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import estatesapi.EstatesApiServer;
import ir.lanbeza.melkade.client.android.app.activities.estate.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way the launcher does, against the estates API stand-in, and prints what the
 * main screen lists. Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // startServer also points the melkade.server.url property at the new server, so it has to
        // run before any activity is built.
        EstatesApiServer server = TestSupport.startServer();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher activity is resolved by class name from the launch intent rather than
            // named here, so this follows whichever activity the manifest marks as the launcher.
            Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            System.out.println("Started " + splash.getClass().getSimpleName());
            // Two seconds of main-looper time release the splash screen's delayed start of the
            // next activity.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            System.out.println("Opened " + main.getClass().getSimpleName() + " (splash finished: " + splash.isFinishing() + ")");
            // Play services are not installed here: the app offers them and goes on with the list.
            System.out.println("Alert: " + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText());
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
            // waitFor keeps idling the looper while the background fetch fills the list, and fails
            // after ten seconds.
            waitFor(() -> !main.getList().isEmpty());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ListView list = (ListView) main.findViewById(android.R.id.list);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Passing null as the convert view inflates a fresh row for each position.
                android.view.View row = list.getAdapter().getView(i, null, list);
                System.out.println("- " + ((TextView) row.findViewById(R.id.estate_list_row_first_line)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.estate_list_row_second_line)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.estate_list_row_third_line)).getText());
            }
        } finally {
            server.stop();
        }
    }
}
