/*
 * Eager singleton whose getContext and getAppContext both return AppContext.instance's context, so
 * either call gives the same application-wide context.
 */
package app.core;

import android.content.Context;

import core.AppContext;

/**
 * The application context for the logged-in user's file caches.
 */
public final class LoginUserAppCache {
    public static final LoginUserAppCache instance = new LoginUserAppCache();

    private LoginUserAppCache() {
    }

    public Context getAppContext() {
        return AppContext.instance.getContext();
    }

    public Context getContext() {
        return getAppContext();
    }
}
