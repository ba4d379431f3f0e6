/*
 * Dialog listener that acts only on button 1, opening the system app-details screen for this app;
 * any other button does nothing. The activity supplies the package name and also starts the
 * screen.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import dialog.DialogListener;

/**
 * Answer of the permission-refused dialog (kind 3): confirm opens this app's system settings.
 */
public final class DialogAction implements DialogListener {
    public final int kind;
    public final Activity activity;
    public final Object callback;

    public DialogAction(int kind, Activity activity, Object callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(int which) {
        if (which == 1) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" URI carrying this app's package name tells the settings screen which
            // app to show.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
