/*
 * Static helpers that have no instances: a replaceable popup style and a thin wrapper over Android
 * info logging.
 */
package support;

import android.util.Log;

import setup.PopupSetup;

/**
 * Small shared helpers: the installed popup style and tagged info logging.
 */
public final class Helpers {
    /** The popup style popups are shown with. */
    public static PopupSetup popupSetup = new PopupSetup();

    private Helpers() {
    }

    /**
     * Replaces the shared style; anything that reads popupSetup afterwards gets this one.
     */
    public static void install(PopupSetup setup) {
        popupSetup = setup;
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
