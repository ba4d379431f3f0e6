/*
 * Describes a permission a screen asks for: its type, whether it is granted, and whether the user
 * chose not to be asked again. isGrantedPermission also takes a skipRequest flag.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.permission.PermissionType;

/**
 * One permission a screen asks for: its kind, whether it is granted, and whether the user chose
 * not to be asked again.
 */
public interface PermissionItem {
    PermissionType getPermissionType();

    boolean isGrantedPermission(Context context, boolean skipRequest);

    boolean isDoNotAskAgainPermission(Activity activity);
}
