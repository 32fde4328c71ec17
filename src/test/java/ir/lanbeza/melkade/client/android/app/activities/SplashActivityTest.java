/*
 * Checks the splash screen against a local estates API server. A first start must register the
 * device once, store the screen width and height in the Melkade preferences, and after a
 * two-second delay open the main screen and finish. setUp resets MelkadeApplication's static
 * cache, so values left by earlier tests in the same process don't skip this work.
 */
package ir.lanbeza.melkade.client.android.app.activities;

import static ir.lanbeza.melkade.client.android.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import estatesapi.EstatesApiServer;
import ir.lanbeza.melkade.client.android.app.TestSupport;
import ir.lanbeza.melkade.client.android.app.activities.estate.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private EstatesApiServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.freshProcess();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Melkade", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startRegistersOnceStoresScreenSizeAndOpensMainAfterTwoSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Registration and the screen size are written by background work, so waitFor polls until
        // both appear.
        waitFor(() -> prefs.getBoolean("is_registered", false) && prefs.getInt("height", -1) > 0);
        assertTrue(prefs.getInt("width", -1) > 0);
        assertEquals(1, server.registrations());
        // Before the delay has passed, the splash screen must still be up.
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second start posts nothing more.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The sleep gives any extra registration request time to reach the server before the count
        // is checked again.
        Thread.sleep(300);
        assertEquals(1, server.registrations());
    }

    @Test
    public void recreatingDuringTheDelayOpensMainOnlyOnce() {
        // Recreating the activity during the delay must not queue a second start of the main
        // screen.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // A null second intent shows that exactly one start was recorded.
        assertNull(app.getNextStartedActivity());
    }
}
