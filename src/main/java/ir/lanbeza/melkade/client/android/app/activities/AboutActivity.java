/*
 * Shows the about screen and turns taps on its contact buttons into outside intents: web pages,
 * the Facebook or Twitter app when installed, or the phone dialer. Each launch is wrapped so that
 * a missing handler shows a long toast instead of crashing. onStart and onStop report the screen
 * to EasyTracker.
 */
package ir.lanbeza.melkade.client.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import ir.lanbeza.melkade.client.android.app.R;

public class AboutActivity extends PushUpAnimationActivity {
    public static Intent getIntent(Context context){
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    /**
     * Cases fall through without break: the cloob and web cases only set the URL, and the null
     * checks keep an earlier choice, so all three web buttons reach the single launch in the
     * facenama case. For example, btn_cloob sets its URL, skips both assignments below and opens
     * it.
     */
    public void contactButtonClick(final View view){
        String url = null;
        switch (view.getId()){
            case R.id.btn_cloob:
                url = "http://www.cloob.com/profile/main/home/username/exampleapp";
            case R.id.btn_web:
                if (url == null)
                url = "http://exampleapp.example/";
            case R.id.btn_facenama:
                if (url == null)
                url = "http://facenama.com/exampleapp";
                // startActivity throws when no app handles the view intent, and the catch turns
                // that into a toast.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    popToast(R.string.no_app_to_visit_website);
                }
                break;
            case R.id.btn_fb:
                gotoFacebookPage();
                break;
            case R.id.btn_twitter:
                gotoTwitterPage();
                break;
            case R.id.btn_phone:
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:02100000000")));
                } catch (Exception e) {
                    popToast(R.string.no_app_to_contact);
                }
                break;
        }
    }

    private void gotoTwitterPage(){
        Intent twitterIntent;
        try {
            // getPackageInfo throws when the Twitter app is not installed, sending control to the
            // catch, which builds a plain web intent instead.
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=0000000000"));
            twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            try {
                twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/"));
            } catch (Exception e1) {
                popToast(R.string.no_app_for_twitter);
                return;
            }
        }
        try {
            startActivity(twitterIntent);
        } catch (Exception e){
            popToast(R.string.no_app_for_twitter);
        }
    }

    private void gotoFacebookPage() {
        Intent facebookIntent;
        try {
            // Same check as the Twitter path: with the Facebook app absent, the catch falls back
            // to the web page.
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
        } catch (Exception e) {
            try {
                facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp"));
            } catch (Exception e1) {
                popToast(R.string.no_app_for_facebook);
                return;
            }
        }
        try {
            startActivity(facebookIntent);
        } catch (Exception e){
            popToast(R.string.no_app_for_facebook);
        }

    }

    /**
     * Shows the given string resource id as a long toast over this activity.
     */
    private void popToast(final int txtSource){
        Toast.makeText(this, txtSource, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop, so EasyTracker sees the span in which the screen is
        // visible.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
