/*
 * Keeps the user's sticker rows in sticker_tab. A removal deletes rows through the app database
 * helper, and anything else is saved through the wrapped sticker.StickerStore.
 */
package app.sticker.store;

import com.chat.base.entity.StickerEntity;

import database.AppDatabase;

/**
 * The user's own stickers, kept in the local sticker table (sticker_tab) that sticker.StickerStore
 * writes.
 */
public final class StickerStore {
    public static final StickerStore instance = new StickerStore();

    private final sticker.StickerStore table = new sticker.StickerStore(0);

    /** Saves the sticker's row (added or replaced); removed deletes the row instead. */
    public void updateSticker(StickerEntity sticker, boolean removed) {
        if (removed) {
            // Only rows with this emoji_id and platform "0" are deleted; rows with the same emoji
            // on any other platform stay.
            AppDatabase.instance.getHelper().deleteRows("sticker_tab", "emoji_id=? AND platform=?",
                    new String[]{String.valueOf(sticker.emojiId), "0"});
        } else {
            table.saveEntity(sticker, false);
        }
    }
}
