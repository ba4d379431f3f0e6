/*
 * Holds the settings a panel-switching setup reads, in public lists and fields: listeners, scroll
 * and panel-height measurers, the panel switch layout and the window. The constructor sets only
 * the window. The lists start empty and outside-content scrolling starts enabled.
 */
package a8;

import android.view.Window;

import com.effective.android.panel.view.PanelSwitchLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a panel-switching layout (listeners, measurers, window) before it is
 * set up.
 */
public final class PanelBuilder {
    public final List editFocusChangeListeners = new ArrayList();
    public final List keyboardStatusListeners = new ArrayList();
    public final List panelChangeListeners = new ArrayList();
    public final List viewClickListeners = new ArrayList();
    public final List scrollMeasurers = new ArrayList();
    public final List panelHeightMeasurers = new ArrayList();
    public PanelSwitchLayout panelSwitchLayout;
    public boolean contentScrollOutsideEnabled = true;
    public final Window window;

    public PanelBuilder(Window window) {
        this.window = window;
    }
}
