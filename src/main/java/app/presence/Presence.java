/*
 * Static holder with a private constructor, so tracker is the one shared PresenceTracker.
 */
package app.presence;

/**
 * The app's one presence tracker.
 */
public final class Presence {
    public static final PresenceTracker tracker = new PresenceTracker();

    private Presence() {
    }
}
