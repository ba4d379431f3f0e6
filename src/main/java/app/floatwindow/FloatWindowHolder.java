/*
 * Keeps the single FloatController, created when the class loads and shared by every caller.
 */
package app.floatwindow;

import b9.FloatController;

/**
 * The one controller of the floating web page.
 */
public final class FloatWindowHolder {
    /**
     * Created once when the class loads and never replaced, so the manager's actions always reach
     * this same controller.
     */
    public static final FloatController controller = new FloatController();

    private FloatWindowHolder() {
    }
}
