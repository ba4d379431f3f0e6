/*
 * Process-wide holder of the application context.
 */
package core;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public final class AppContext {
    public static final AppContext instance = new AppContext();

    private Context context;

    public void init(Context context) {
        // Keeps the application context rather than the context passed in; getContext returns null
        // until init runs.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
