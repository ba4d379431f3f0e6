// Stand-in for the unserved XXPermissions library: the special permission to draw over other apps,
// and its request, which opens the system's settings screen for it. The answer is not awaited:
// the next request finds the permission granted.
package com.hjq.permissions.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

import app.sync2.ResultCallback;
import perm.RequestedPermission;

public final class OverlayPermission implements RequestedPermission, androidx.appcompat.view.menu.e {
    private final Activity activity;

    public OverlayPermission(Activity activity) {
        this.activity = activity;
    }

    @Override
    public PermissionType getPermissionType() {
        return PermissionType.SPECIAL;
    }

    @Override
    public boolean isGrantedPermission(Context context, boolean skipRequest) {
        return Settings.canDrawOverlays(context);
    }

    @Override
    public boolean isDoNotAskAgainPermission(Activity activity) {
        return false;
    }

    @Override
    public boolean isSupportRequestPermission(Activity activity) {
        return true;
    }

    @Override
    public String getPermissionGroup() {
        return null;
    }

    @Override
    public boolean isBackgroundPermission(Activity activity) {
        return false;
    }

    @Override
    public void d(List permissions, PermissionType type, ResultCallback callback) {
        // The permission list, type and callback are ignored, so callback is never called here,
        // whereas XXPermissions reports the outcome to its callback after the settings screen
        // closes.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
