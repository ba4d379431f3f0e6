/*
 * A single mutable token field, null until assigned; nothing here guards concurrent access.
 */
package app.session;

/**
 * The IM session's secret: the token it signs in with.
 */
public class SessionState {
    public String token;
}
