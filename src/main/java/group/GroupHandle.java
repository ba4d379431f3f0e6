/*
 * Holds the screen through a WeakReference, whose get returns null once the screen has been
 * garbage collected.
 */
package group;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Keeps the group-management screen weakly, so results arriving after it closed are dropped.
 */
public final class GroupHandle {
    public final Reference<?> activityRef;

    public GroupHandle(Object activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
