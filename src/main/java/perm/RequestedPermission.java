/*
 * Permission item interface that adds device support, group name and background checks; the
 * one-argument grant check delegates to the two-argument form with false.
 */
package perm;

import android.app.Activity;

import app.permissions.PermissionItem;

/**
 * A permission the app asks for, with what splitting a request into groups needs: whether this
 * device can ask for it, its group, and whether it only works in the background.
 */
public interface RequestedPermission extends PermissionItem {
    boolean isSupportRequestPermission(Activity activity);

    default boolean isGrantedPermission(Activity activity) {
        return isGrantedPermission(activity, false);
    }

    String getPermissionGroup();

    boolean isBackgroundPermission(Activity activity);
}
