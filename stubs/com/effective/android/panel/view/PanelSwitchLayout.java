// Stand-in for PanelSwitchHelper's PanelSwitchLayout (the library is not served): the chat input's
// container that switches between the keyboard and the input panels.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.List;

import b8.PanelInputController;
import g8.ContentContainer;

/**
 * k is the shown state: -1 nothing, 0 the keyboard, a panel's id otherwise. a, b, c and d hold the
 * view-click, panel-change, keyboard-status and edit-focus listeners; g is the window; o allows
 * tracking the keyboard by window insets and D says that mode is in use; otherwise q tracks it
 * through the global-layout listener x, registered when y is set; e_3 is the content area.
 */
public class PanelSwitchLayout extends LinearLayout {
    public int k = -1;
    public List a;
    public List b;
    public List c;
    public List d;
    public Window g;
    public boolean o;
    public boolean D;
    public PanelInputController q;
    public ContentContainer e_3;
    public ViewTreeObserver.OnGlobalLayoutListener x;
    public boolean y;
    private Object triggerViewClickInterceptor;
    private boolean contentScrollOutsizeEnable = true;
    private List scrollMeasurers;
    private List panelHeightMeasurers;

    public PanelSwitchLayout(Context context) {
        super(context);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether state shows no panel (nothing or the keyboard). */
    public static boolean m(int state) {
        return state <= 0;
    }

    /** Hides the shown panel. */
    public void o(boolean async) {
        k = -1;
    }

    /** The height the panel area takes for state: the panel view's height for a panel id, none otherwise. */
    public int j(int state) {
        View panel = state > 0 ? findViewById(state) : null;
        return panel == null ? 0 : panel.getHeight();
    }

    /**
     * The four setters below only store their argument, and nothing in this stub reads it; the
     * library's layout uses these settings when it switches and measures its panels.
     */
    public void setTriggerViewClickInterceptor(Object interceptor) {
        triggerViewClickInterceptor = interceptor;
    }

    public void setContentScrollOutsizeEnable(boolean enable) {
        contentScrollOutsizeEnable = enable;
    }

    public void setScrollMeasurers(List measurers) {
        scrollMeasurers = measurers;
    }

    public void setPanelHeightMeasurers(List measurers) {
        panelHeightMeasurers = measurers;
    }
}
