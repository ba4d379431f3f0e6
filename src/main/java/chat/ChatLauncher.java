/*
 * Starts ChatActivity from the options' context, with the channel id, channel type and
 * tipsOrderSeq passed as extras.
 */
package chat;

import android.app.Activity;
import android.content.Intent;

import com.chat.uikit.chat.ChatActivity;

import chatlaunch.ChatOptions;

/**
 * Opens the chat screen for a channel.
 */
public final class ChatLauncher {
    public static final ChatLauncher INSTANCE = new ChatLauncher();

    public void startChat(ChatOptions options) {
        Intent intent = new Intent(options.context, ChatActivity.class);
        intent.putExtra("channelId", options.channelId);
        intent.putExtra("channelType", options.channelType);
        intent.putExtra("tipsOrderSeq", options.tipsOrderSeq);
        // A context that is not an Activity has no task of its own, and starting an activity from
        // it without the new-task flag throws. isNewTask adds the flag even when the context is an
        // Activity.
        if (options.isNewTask || !(options.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        options.context.startActivity(intent);
    }
}
