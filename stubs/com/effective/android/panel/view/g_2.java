// Stand-in for a shrinker-renamed PanelSwitchHelper class (library not served): watches layouts to tell whether the keyboard is up.
package com.effective.android.panel.view;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;

import b8.PanelInputController;

/**
 * On each layout of the window, marks the keyboard active when the visible area is clearly
 * shorter than the window.
 */
public final class g_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    public final PanelInputController controller;
    public final PanelSwitchLayout layout;

    public g_2(Window window, PanelInputController controller, PanelSwitchLayout layout) {
        this.window = window;
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(visible);
        int height = window.getDecorView().getHeight();
        controller.active = height - visible.bottom > height / 5;
    }
}
