/*
 * Fixed notification channel settings for new-message notifications, and the small icon they use.
 */
package config;

import app.captcha.ChannelConfig;

/**
 * The notification channel and small icon of new-message notifications.
 */
public final class NotificationSettings {
    public static final ChannelConfig channel = new ChannelConfig();
    public static final int smallIcon = android.R.drawable.stat_notify_chat;

    static {
        channel.id = "wk_new_msg";
        channel.name = "New messages";
        channel.description = "New message notifications";
        // 4 equals NotificationManager.IMPORTANCE_HIGH on Android.
        channel.importance = 4;
    }

    private NotificationSettings() {
    }
}
