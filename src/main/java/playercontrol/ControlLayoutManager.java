/*
 * Holds the overflow show and hide animators, which run from 0 to 1 and from 1 to 0, and schedules
 * a hide action on the controls view.
 */
package playercontrol;

import android.animation.ValueAnimator;

/**
 * Shows and hides a player's controls: a timer hides them, and the overflow buttons slide the
 * extra controls in and out.
 */
public class ControlLayoutManager {
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
    public final Runnable hideAction;
    public final android.view.View controls;

    public ControlLayoutManager(android.view.View controls, Runnable hideAction) {
        this.controls = controls;
        this.hideAction = hideAction;
    }

    /** Restarts the wait before the controls hide. */
    public void resetHideTimer() {
        // Removing the callback first keeps only one pending hide; otherwise each reset would add
        // another and the controls could hide early.
        controls.removeCallbacks(hideAction);
        // The hide fires 5000 ms after the latest reset.
        controls.postDelayed(hideAction, 5000);
    }
}
