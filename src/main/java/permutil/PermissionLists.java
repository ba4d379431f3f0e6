/*
 * Static helpers that test list membership, copy arrays into mutable lists, compare group names
 * and decide whether a group can be skipped.
 */
package permutil;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import perm.RequestedPermission;

/**
 * Helpers for lists of requested permissions.
 */
public final class PermissionLists {
    public static boolean contains(List list, RequestedPermission permission) {
        return list.contains(permission);
    }

    public static ArrayList asList(RequestedPermission[] permissions) {
        // Copies into a new ArrayList so the result can grow or shrink, unlike the fixed-size view
        // that Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean isSameGroup(String group, String otherGroup) {
        // TextUtils.equals treats two null groups as equal.
        return TextUtils.equals(group, otherGroup);
    }

    /** A group needs no request when every permission in it is already granted. */
    public static boolean shouldSkipGroup(Activity activity, List group) {
        for (Object permission : group) {
            if (!((RequestedPermission) permission).isGrantedPermission(activity)) {
                return false;
            }
        }
        // An empty group also returns true.
        return true;
    }
}
