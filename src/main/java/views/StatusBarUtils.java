/*
 * Static helpers that edit a window's flags and the decor view's system-UI bits. Every change ORs
 * bits in or masks them out of the current value, so flags set earlier are kept.
 */
package views;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling: drawing behind it, and dark or light icons on it.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Transparent status bar with the content laid out behind it. */
    public static void setTranslucent(Window window) {
        // setStatusBarColor only takes effect with the translucent flag off and the
        // draws-background flag on, hence both lines before it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lays content under the status bar. LAYOUT_STABLE keeps insets steady
        // while the bars show and hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Same as {@link #setTranslucent}: the screen is drawn up to the top edge. */
    public static void setImmersive(Window window) {
        // No extra flags are set, so immersive and translucent behave the same here.
        setTranslucent(window);
    }

    /** Dark status bar icons, for light screens. */
    public static void setLightMode(Window window) {
        View decor = window.getDecorView();
        // Only the light-status-bar bit is added. It takes effect from Android 6.0.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for dark screens. */
    public static void setDarkMode(Window window) {
        View decor = window.getDecorView();
        // Clears just that bit with AND NOT, leaving the layout flags set by setTranslucent
        // intact.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
