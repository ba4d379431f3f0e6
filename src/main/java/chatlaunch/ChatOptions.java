/*
 * Immutable arguments for ChatLauncher.startChat; every field is final.
 */
package chatlaunch;

import android.content.Context;

/**
 * Which chat to open and how: the channel, the message to show first (0 for the latest) and
 * whether the chat starts in a new task.
 */
public final class ChatOptions {
    public final Context context;
    public final String channelId;
    public final byte channelType;
    public final long tipsOrderSeq;
    public final boolean isNewTask;

    public ChatOptions(Context context, String channelId, byte channelType, long tipsOrderSeq, boolean isNewTask) {
        this.context = context;
        this.channelId = channelId;
        this.channelType = channelType;
        this.tipsOrderSeq = tipsOrderSeq;
        this.isNewTask = isNewTask;
    }

    /**
     * Default form: the chat opens in the caller's task unless the context is not an Activity.
     */
    public ChatOptions(Context context, String channelId, byte channelType, long tipsOrderSeq) {
        this(context, channelId, channelType, tipsOrderSeq, false);
    }
}
