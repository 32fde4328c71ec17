/*
 * Fills BaseActivity's transitions: the screen pushes up on open and down on close, while the
 * screen behind uses no_change.
 */
package ir.lanbeza.melkade.client.android.app.activities;

import ir.lanbeza.melkade.client.android.app.R;

public class PushUpAnimationActivity extends BaseActivity {
    @Override
    public void setAnimations() {
        startEnterAnim = R.anim.push_up_in;
        startExitAnim = R.anim.no_change;
        finishEnterAnim = R.anim.no_change;
        finishExitAnim = R.anim.push_down_out;
    }
}
