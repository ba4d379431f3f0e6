/*
 * Static helpers plus two shared formatter objects. DateFormatter delegates to the static
 * formatDateTime, which builds a new SimpleDateFormat in the default locale on each call.
 */
package app.captcha;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for lists: date and time of a moment, how long ago a friend went offline, and a
 * media duration.
 */
public final class AppFormatters {
    public static final DateFormatter dateFormatter = new DateFormatter();
    public static final DurationFormatter durationFormatter = new DurationFormatter();

    /** A moment in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Dates and times of moments. */
    public static final class DateFormatter {
        public String formatDateTime(long millis) {
            return AppFormatters.formatDateTime(millis);
        }
    }

    /** Lengths of time. */
    public static final class DurationFormatter {
        /** A duration in milliseconds as "mm:ss". */
        public String format(long millis) {
            // Truncates to whole seconds: 125,900 ms gives 125 s, shown as 02:05. Minutes can
            // exceed two digits; 6,000 s gives 100:00.
            long seconds = millis / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }

        /** How long ago a moment (in seconds) was: minutes, hours, or else its date. */
        public String getOfflineDisplayTime(long lastOffline) {
            // lastOffline is in seconds, hence the division by 1000. For example, 90 minutes ago
            // gives "1 h ago".
            long minutes = (System.currentTimeMillis() / 1000 - lastOffline) / 60;
            if (minutes < 60) {
                // Under one minute rounds up to 1. A future time gives a negative count, which
                // also shows as 1.
                return Math.max(minutes, 1) + " min ago";
            }
            if (minutes < 24 * 60) {
                return minutes / 60 + " h ago";
            }
            // A day or more falls back to the date, converting seconds back to milliseconds.
            return formatDateTime(lastOffline * 1000);
        }
    }
}
