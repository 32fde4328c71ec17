/*
 * Robolectric checks of the about screen. Each contact button must start a view or dial intent
 * with its own address, and the Facebook button must switch to an app link once the Facebook
 * package is installed. A toast must show when no activity can take the intent. Leaving by back or
 * by the home item must use different exit animations. A fresh activity is built before each test.
 */
package ir.lanbeza.melkade.client.android.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageInfo;

import ir.lanbeza.melkade.client.android.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private AboutActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    /**
     * Joins the action and the data with a space so that one assertEquals checks both; if the
     * click starts nothing, getNextStartedActivity returns null and the call fails with
     * NullPointerException.
     */
    private String click(int button) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void contactButtonsOpenTheirPagesAppsOrTheDialer() {
        assertEquals(Intent.ACTION_VIEW + " http://exampleapp.example/", click(R.id.btn_web));
        assertEquals(Intent.ACTION_VIEW + " http://www.cloob.com/profile/main/home/username/exampleapp", click(R.id.btn_cloob));
        assertEquals(Intent.ACTION_VIEW + " http://facenama.com/exampleapp", click(R.id.btn_facenama));
        assertEquals(Intent.ACTION_VIEW + " https://www.facebook.com/exampleapp", click(R.id.btn_fb));
        assertEquals(Intent.ACTION_VIEW + " https://twitter.com/", click(R.id.btn_twitter));
        assertEquals(Intent.ACTION_DIAL + " tel:02100000000", click(R.id.btn_phone));

        // Installing the package is what changes the button's target, so this check has to come
        // after the plain web cases.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals(Intent.ACTION_VIEW + " fb://profile/000000000000000", click(R.id.btn_fb));
    }

    @Test
    public void withNoAppForAButtonItsToastShows() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // no installed activity resolves, which drives each button into its toast branch.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_twitter).performClick();
        assertEquals(activity.getString(R.string.no_app_for_twitter), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_phone).performClick();
        assertEquals(activity.getString(R.string.no_app_to_contact), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backPushesDownAndHomeShownAsUpFadesOut() {
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.push_down_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        // A second activity is needed because the first one is already finishing after the back
        // press.
        AboutActivity second = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(second).clickMenuItem(android.R.id.home);
        assertEquals(R.anim.fade_out, shadowOf(second).getPendingTransitionExitAnimationResourceId());
    }
}
