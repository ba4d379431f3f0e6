/*
 * Static shortcuts that let callers reach ConversationSyncManager.instance and MsgModel.instance
 * through one class.
 */
package app.sync;

import sync.MsgModel;

/**
 * The shared message models: the sync model (conversations and message extras) and the message
 * model (reminders, unread counts, clearing).
 */
public final class WKModelHolder {
    public static final ConversationSyncManager instance = ConversationSyncManager.instance;
    public static final MsgModel model = MsgModel.instance;

    private WKModelHolder() {
    }
}
