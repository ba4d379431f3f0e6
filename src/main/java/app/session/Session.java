/*
 * Static holder with a private constructor; instance is the one shared SessionState.
 */
package app.session;

/**
 * Holds the session state of the logged-in user.
 */
public final class Session {
    public static final SessionState instance = new SessionState();

    private Session() {
    }
}
