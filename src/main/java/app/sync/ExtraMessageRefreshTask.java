/*
 * A Runnable that re-enters ConversationSyncManager.syncExtra for one channel through the manager
 * held by its ExtraMessageSaveCallback.
 */
package app.sync;

/**
 * Runs after a page of a channel's message extras was saved and asks for the next page, until the
 * server has no newer extras.
 */
public final class ExtraMessageRefreshTask implements Runnable {
    public final ExtraMessageSaveCallback callback;
    public final String channelId;
    public final byte channelType;

    public ExtraMessageRefreshTask(ExtraMessageSaveCallback callback, String channelId, byte channelType) {
        this.callback = callback;
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    public void run() {
        // No paging state is kept here. The next page's starting point is the highest extra
        // version now in the database.
        callback.manager.syncExtra(channelId, channelType);
    }
}
