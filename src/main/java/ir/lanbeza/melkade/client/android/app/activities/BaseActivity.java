/*
 * Base for screens with custom open and close transitions. Subclasses fill the four animation
 * fields in setAnimations, which onCreate calls before applying the opening pair. Back presses
 * finish with the closing pair.
 */
package ir.lanbeza.melkade.client.android.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import ir.lanbeza.melkade.client.android.app.R;

public abstract class BaseActivity extends Activity {
    public int startEnterAnim;
    public int startExitAnim;
    public int finishEnterAnim;
    public int finishExitAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAnimations();
        overridePendingTransition(startEnterAnim,startExitAnim);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation();
    }

    /**
     * overridePendingTransition must follow finish() so the closing pair replaces the default exit
     * transition.
     */
    protected void finishActivityWithAnimation(){
        finish();
        overridePendingTransition(finishEnterAnim, finishExitAnim);
    }

    public abstract void setAnimations();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean output;
        switch (item.getItemId()){
            // The action bar home button closes with a fade rather than the subclass's closing
            // animations.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                output = true;
                break;
            default:
                output = super.onOptionsItemSelected(item);
                break;
        }
        return output;
    }
}
