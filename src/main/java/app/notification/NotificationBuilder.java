/*
 * Collects a notification's settings in public fields and setters, then assembles them in build
 * with NotificationCompat.Builder. The notification field holds the raw values (icon, when, sound,
 * vibration, flags, audio attributes) and is read only in build. After the compat builder has made
 * the notification, build writes back the flags and audio attributes the builder does not carry.
 * textOf is a separate helper for shortening texts before they are assigned.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import notification.BigTextStyle;

/**
 * Collects the parts of a notification (texts, intents, priority, group, style, flags and the
 * fields of {@link #notification} such as icon, sound and vibration) and builds it.
 */
public final class NotificationBuilder {
    /**
     * The limit is 5,120 characters.
     */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int priority;
    public String group;
    private BigTextStyle style;
    private Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // Sets the time stamp when the builder is created, so build uses that time unless a caller
        // changes notification.when.
        notification.when = System.currentTimeMillis();
    }

    /** Text cut to the length a notification keeps. */
    public static CharSequence textOf(CharSequence text) {
        // A null text is returned unchanged. For example, 6,000 characters are cut to the first
        // 5,120, and 100 characters are returned as they are.
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setFlag(int mask, boolean value) {
        // Sets or clears only the mask's bits. For example, flags 0x10 with mask 0x2 and true give
        // 0x12, and then false gives 0x10 again.
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public void setStyle(BigTextStyle style) {
        this.style = style;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setGroup(group)
                .setLargeIcon(largeIcon)
                .setWhen(notification.when)
                .setVibrate(notification.vibrate)
                .setSound(notification.sound);
        if (fullScreenIntent != null) {
            // The full-screen intent counts as high priority only when FLAG_HIGH_PRIORITY was set
            // with setFlag.
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        }
        Notification built = builder.build();
        // ORs the collected flags into whatever the compat builder already set, so the builder's
        // own flags are kept.
        built.flags |= notification.flags;
        // Copied across by hand because the compat builder above is not given the audio
        // attributes.
        built.audioAttributes = notification.audioAttributes;
        return built;
    }
}
