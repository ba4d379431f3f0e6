/*
 * Holds the app-wide instances of the find window's Holder and of the floating page's manager,
 * both created when the class loads.
 */
package app.floatwindow;

import app.floatcore.FloatWindowManager;
import util.Holder;

/**
 * The app's floating windows: the find icon window, built once, and the floating web page's
 * manager.
 */
public final class FloatWindows {
    public static final Holder findWindow = new Holder();
    public static final FloatWindowManager manager = new FloatWindowManager();
}
