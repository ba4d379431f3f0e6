/*
 * Static constants for incoming-call notifications: one shared ChannelConfig, filled once in the
 * static block, and the platform's incoming-call icon.
 */
package call;

import app.captcha.ChannelConfig;

/**
 * The notification channel and icon of incoming-call notifications.
 */
public final class CallNotification {
    public static final ChannelConfig channelId = new ChannelConfig();
    public static final int iconRes = android.R.drawable.sym_call_incoming;

    static {
        channelId.id = "wk_call";
        channelId.name = "Calls";
        channelId.description = "Incoming calls";
        channelId.importance = 4;
        channelId.vibrationPattern = new long[]{0L, 1000L, 1000L};
    }

    /**
     * Private, so the class is never instantiated.
     */
    private CallNotification() {
    }
}
