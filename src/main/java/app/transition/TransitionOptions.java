/*
 * Forwards an activity and its view-name pairs to ActivityOptions.makeSceneTransitionAnimation.
 * The names must match the transition names set in the screen being started.
 */
package app.transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

/**
 * Builds scene-transition options for starting a screen with shared elements.
 */
public final class TransitionOptions {
    private TransitionOptions() {
    }

    public static ActivityOptions makeSceneTransition(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
    }
}
