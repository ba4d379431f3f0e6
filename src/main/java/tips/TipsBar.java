/*
 * Wraps a short Snackbar: make builds it, setListener may be called before or after show, and show
 * attaches a dismissal callback before it shows the bar.
 */
package tips;

import android.view.ViewGroup;
import com.google.android.material.snackbar.Snackbar;

/**
 * A short tip shown at the bottom of a screen; its listener is told when it goes away.
 */
public final class TipsBar {
    public final Snackbar snackbar;
    public Listener listener;

    private TipsBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static TipsBar make(ViewGroup parent, String text) {
        return new TipsBar(Snackbar.make(parent, text, Snackbar.LENGTH_SHORT));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        // The listener field is read at dismissal, not when show runs, so a listener set later
        // still hears about it; each call to show adds one more callback.
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar bar, int event) {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        snackbar.show();
    }

    /** Told when the tip has gone. */
    public interface Listener {
        void onDismissed();
    }
}
