/*
 * Mutable holder whose activity field starts null and is set and read directly.
 */
package app.ref;

import android.app.Activity;

/**
 * The activity a popup is shown on.
 */
public class ActivityRef {
    public Activity activity;
}
