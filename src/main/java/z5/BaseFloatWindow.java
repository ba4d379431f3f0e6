/*
 * Holds one WindowManager.LayoutParams that every call edits, and one FloatView container, which
 * is what the window manager shows. The constructor sets overlay defaults and then calls
 * initWindow, where a subclass sets its layout. Later size or flag changes reach the screen only
 * through updateLayout or show. showing prevents adding or removing the container twice, and
 * onDestroy takes it off the screen.
 */
package z5;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import a6.WindowDragHelper;
import window.WindowBehavior;

/**
 * A window floating over other apps' screens: its content layout, size, position and flags, and
 * showing or removing it through the window manager.
 */
public class BaseFloatWindow {
    public final Application application;
    public final WindowManager windowManager;
    /**
     * Shared by show and updateLayout. Edits to it are not seen on screen until one of those runs.
     */
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /** The container added to the window manager. */
    public FloatView iconView;
    /** The inflated content layout. */
    public View rootView;
    public BaseFloatWindow hostWindow;
    public WindowBehavior behavior;
    public boolean showing;

    public BaseFloatWindow(Application application) {
        this.application = application;
        this.windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        // Apps need the overlay type from Android 8.0 on; older versions use TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Lets the window extend past the screen edges. This assignment replaces any earlier
        // flags, and setFlag adds more later.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        iconView = new FloatView(application);
        // Called from the constructor, so an override runs before the subclass's own field
        // initialisers.
        initWindow(application);
    }

    /** Builds the window's views; subclasses add theirs. */
    public void initWindow(Application application) {
    }

    public void setLayout(int layoutId) {
        // Clears earlier content so only one layout lives in the container.
        iconView.removeAllViews();
        // The container is given as parent so layout params resolve, but with attachToRoot false;
        // the next line adds the view explicitly.
        rootView = LayoutInflater.from(application).inflate(layoutId, iconView, false);
        iconView.addView(rootView);
    }

    public void setContentLayout(int layoutId) {
        setLayout(layoutId);
    }

    public View getRootView() {
        return rootView;
    }

    public View findView(int id) {
        // Null before any layout is set.
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** Sizes the window as fractions of the screen's width and height. */
    public void setWindowSize(float widthRatio, float heightRatio) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // 0.8 of a 1080-pixel width gives 864. The new size applies on the next show or
        // updateLayout.
        layoutParams.width = (int) (metrics.widthPixels * widthRatio);
        layoutParams.height = (int) (metrics.heightPixels * heightRatio);
    }

    public void setDragHelper(WindowDragHelper dragHelper) {
        // The helper receives this window and does its own wiring.
        dragHelper.attach(this);
    }

    public void setBehavior(WindowBehavior behavior) {
        this.behavior = behavior;
    }

    /** Adds a window manager flag. */
    public void setFlag(int flag) {
        // OR only adds a flag; nothing in this class removes one.
        layoutParams.flags |= flag;
    }

    /** Applies changed layout parameters to the shown window. */
    public void updateLayout() {
        if (showing) {
            // Skipped while hidden, because updateViewLayout fails for a view that was never
            // added. The params are used on the next show instead.
            windowManager.updateViewLayout(iconView, layoutParams);
        }
    }

    public void refreshLayout() {
        updateLayout();
        // The params are applied first, then the container re-measures and redraws.
        iconView.refresh();
    }

    public void show() {
        // Adds the container only when it is not already on screen.
        if (!showing) {
            windowManager.addView(iconView, layoutParams);
            showing = true;
        }
        // Runs on every call to show, even when the window was already showing.
        onWindowShow();
    }

    /** Called once the window is on screen. */
    public void onWindowShow() {
    }

    /** Removes the window from the screen. */
    public void onDestroy() {
        if (showing) {
            // Removed once, and the flag is reset so a later show can add the container again.
            windowManager.removeView(iconView);
            showing = false;
        }
    }

    /** The window's root container. */
    public static class FloatView extends FrameLayout {
        public FloatView(Context context) {
            super(context);
        }

        /** Lays the content out again. */
        public void refresh() {
            // requestLayout re-measures the content and invalidate redraws it.
            requestLayout();
            invalidate();
        }
    }
}
