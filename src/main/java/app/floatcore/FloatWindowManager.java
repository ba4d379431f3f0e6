/*
 * Gives the lifecycle code one place to reach the floating web page. Each action passes straight
 * to the single shared controller in FloatWindowHolder, so all of these calls act on the same
 * window. The two fields only hold what the controller last stored in them and are not read here;
 * restoreWindow maps to the controller's recover.
 */
package app.floatcore;

import app.floatwindow.FloatWindowHolder;
import z5.BaseFloatWindow;

/**
 * What the app's lifecycle sees of the floating web page: its mode (floatType, 2 for the float
 * window) and the float window, kept up to date by the page's controller; the actions hand on to
 * that controller.
 */
public class FloatWindowManager {
    public int floatType;
    public BaseFloatWindow resizeWindow;

    public void restoreWindow() {
        FloatWindowHolder.controller.recover();
    }

    public void refreshWindow() {
        FloatWindowHolder.controller.refreshWindow();
    }

    public void saveWindowState() {
        FloatWindowHolder.controller.saveWindowState();
    }

    public void setWindowVisible(boolean visible) {
        FloatWindowHolder.controller.setWindowVisible(visible);
    }
}
