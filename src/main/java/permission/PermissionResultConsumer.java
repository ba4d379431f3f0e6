/*
 * Rx consumer for a permission result. On true it builds a GET_CONTENT intent for any openable
 * file type, passes it to next and returns. On false it shows an alert with desc, where OK opens
 * this app's settings page, built from its package name, and Cancel only closes the alert.
 */
package permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import eventbus.MessageBus;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Acts on the outcome of a permission request: when granted, kind 12 hands next the system file
 * picker to open; when refused it explains why the permission is needed (desc) and offers the
 * app's settings page.
 */
public final class PermissionResultConsumer implements Consumer<Boolean> {
    public final Activity activity;
    public final int kind;
    public final String desc;
    public final MessageBus.Receiver next;

    public PermissionResultConsumer(Activity activity, int kind, String desc, MessageBus.Receiver next) {
        this.activity = activity;
        this.kind = kind;
        this.desc = desc;
        this.next = next;
    }

    @Override
    public void accept(Boolean granted) {
        // Unboxes granted, so a null value would throw a NullPointerException.
        if (granted) {
            next.onEvent(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE));
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(desc)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
