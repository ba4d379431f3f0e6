/*
 * Builds notification channels; prepare does nothing, so calling it first is optional.
 */
package app.captcha;

import android.app.NotificationChannel;

/**
 * Creates notification channels.
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** Nothing has to be set up before channels are made on this platform. */
    public static void prepare() {
    }

    public static NotificationChannel create(int importance, String id, CharSequence name) {
        // The arguments are reordered: importance comes first here but last in the platform
        // constructor.
        return new NotificationChannel(id, name, importance);
    }
}
