/*
 * Fills BaseActivity's transitions with horizontal slides: in from the left on open, and the
 * reverse directions on close.
 */
package ir.lanbeza.melkade.client.android.app.activities;

import ir.lanbeza.melkade.client.android.app.R;

public class SlideAnimationActivity extends BaseActivity {
    @Override
    public void setAnimations() {
        startEnterAnim = R.anim.slide_in_left;
        startExitAnim = R.anim.slide_out_right;
        finishEnterAnim = R.anim.slide_in_right;
        finishExitAnim = R.anim.slide_out_left;
    }
}
