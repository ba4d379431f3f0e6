/*
 * Runs after a permission request has finished. For kind 0, it unpins the activity's orientation
 * if the orientation lock recorded a pin for that activity; other kinds do nothing.
 */
package app.permissiontasks;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import orientation.OrientationLock;

/**
 * Runs after a permission request has finished; kind 0 gives the activity back the orientation
 * freedom that was pinned while the request was shown.
 */
public final class DelayedActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The entry is looked up by the activity's hashCode, and remove returns non-null only if
        // that entry existed. So only a pinned activity is unpinned, and running the task twice
        // changes nothing the second time.
        if (kind == 0 && OrientationLock.lockedOrientations.remove(activity.hashCode()) != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
