/*
 * Runs one floating web page. The shared web view comes from the factory and moves between parents
 * as the page switches between full screen and the float window, whose position survives trips to
 * the background. Each state change is copied to FloatWindows.manager by publish. attach must come
 * before the web view is used, and recover needs webWindow to be set.
 */
package b9;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.jsbrigde.BridgeWebView;

import app.floatwindow.ResizeFloatWebWindow;
import app.floatwindow.FloatWindows;
import floatwindow.FloatWindowManager;
import z5.BaseFloatWindow;

/**
 * State of the floating web page: the shared web view, the resizable float window, and whether
 * the page is shown full screen (mode 1) or in the float window (mode 2).
 */
public class FloatController {
    public static final int MODE_NONE = 0;

    public BaseFloatWindow webWindow;
    public BridgeWebView webView;
    public int mode = MODE_NONE;
    public Context context;
    public int savedX;
    public int savedY;
    public boolean stateSaved;

    /** Makes the shared web view ready for the page. */
    public void attach(Context context) {
        // The application context lives as long as the app, so keeping it does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        FloatWindowManager.webViewFactory.prepare();
        webView = FloatWindowManager.webViewFactory.current();
    }

    /** Shows the minimized float window again. */
    public void recover() {
        // Mode is set before detachWebView, which publishes and moves the view into the float
        // window only when mode is 2.
        mode = 2;
        detachWebView();
        webWindow.show();
        setWindowVisible(true);
    }

    /** Lets the app's lifecycle see the current mode and window. */
    private void publish() {
        FloatWindows.manager.floatType = mode;
        FloatWindows.manager.resizeWindow = webWindow;
    }

    /** Stores whether the float window comes back by itself when the app returns. */
    public void updateState(boolean autoRecover) {
        PreferencesHelper.getInstance().putBoolean(MediaUrlHelper.getKeyPrefix() + "_float_window_auto_recover", autoRecover);
        publish();
    }

    /** Hides the float window; it and the page stay for later. */
    public void prepareMinimize() {
        if (webWindow != null) {
            // Unlike closeWindow, this keeps the reference and the mode, so recover can show the
            // same window later.
            webWindow.onDestroy();
        }
    }

    /** The float icon brings the minimized window back. */
    public void finishMinimize() {
        // Stored under the same key prefix as the auto-recover flag, then the state is published.
        PreferencesHelper.getInstance().putBoolean(MediaUrlHelper.getKeyPrefix() + "_float_window_need_recover", true);
        publish();
    }

    /** Closes the float window and forgets it. */
    public void closeWindow() {
        if (webWindow != null) {
            webWindow.onDestroy();
        }
        // Dropping the reference makes the null-guarded methods below do nothing until a new
        // window is set.
        webWindow = null;
        mode = MODE_NONE;
        publish();
    }

    /**
     * Takes the shared web view out of its current parent; in window mode it is put into the float
     * window's container.
     */
    public void detachWebView() {
        // Publishing comes first, so the manager is updated even when no web view exists and the
        // method returns early.
        publish();
        if (webView == null) {
            webView = FloatWindowManager.webViewFactory.current();
        }
        if (webView == null) {
            return;
        }
        // A view can have only one parent; adding it elsewhere while it is still attached throws
        // IllegalStateException.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // In other modes the view is left without a parent, for whatever shows it next to add.
        if (mode == 2 && webWindow instanceof ResizeFloatWebWindow) {
            ResizeFloatWebWindow window = (ResizeFloatWebWindow) webWindow;
            window.webView = webView;
            if (window.webContainer != null) {
                // MATCH_PARENT on both sides makes the page fill the container. Without a
                // container, the view is recorded but not shown.
                window.webContainer.addView(webView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /** Leaves floating-page mode: the full-screen page closed. */
    public void release() {
        if (webWindow != null) {
            webWindow.onDestroy();
        }
        webWindow = null;
        mode = MODE_NONE;
        publish();
    }

    /** Remembers where the float window is, so it comes back in the same place. */
    public void saveWindowState() {
        if (webWindow != null) {
            savedX = webWindow.layoutParams.x;
            savedY = webWindow.layoutParams.y;
            stateSaved = true;
        }
    }

    /** Shows or hides the float window without closing it (the app going to or from the background). */
    public void setWindowVisible(boolean visible) {
        if (webWindow != null) {
            webWindow.iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The app is in front again: the float window is shown where it was. */
    public void refreshWindow() {
        if (webWindow != null && webWindow.showing) {
            // Saved coordinates are written back before refreshLayout, so a saved (120, 340) puts
            // the window there. Without a save, the current place is kept.
            if (stateSaved) {
                webWindow.layoutParams.x = savedX;
                webWindow.layoutParams.y = savedY;
            }
            setWindowVisible(true);
            webWindow.refreshLayout();
        }
    }
}
