/*
 * One object serves both as an item-click listener and as a chat-activity listener; the kind
 * picked at construction stays public for callers.
 */
package app.usersync;

import android.util.Log;

import com.chat.uikit.chat.ChatActivity;

import callback.ItemClickListener;
import toolbar.ChatActivityListener;

/**
 * Kind 0 logs a failed request result; kind 1 is the voice toolbar item, whose recording panel is
 * shown by the toolbar itself, so a tap needs no further action.
 */
public final class SimpleCallback implements ItemClickListener, ChatActivityListener {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String msg) {
        // Only 200 counts as success; any other code goes to the warning log together with its
        // message.
        if (code != 200) {
            Log.w("SimpleCallback", "request failed: " + code + " " + msg);
        }
    }

    @Override
    public void onChatActivity(ChatActivity activity) {
    }
}
