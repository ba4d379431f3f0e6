/*
 * Immutable pair holding the screen a third-party login started from and the login channel, both
 * as plain objects.
 */
package result;

/**
 * A third-party login attempt: the screen it started from and the login channel.
 */
public final class AuthContext {
    public final Object activity;
    public final Object channel;

    public AuthContext(Object activity, Object channel) {
        this.activity = activity;
        this.channel = channel;
    }
}
