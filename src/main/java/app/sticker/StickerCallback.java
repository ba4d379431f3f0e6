/*
 * Single-method callback; the entity parameter carries the sticker when there is one.
 */
package app.sticker;

import com.chat.base.entity.StickerEntity;

/**
 * Told the outcome of a sticker request, with the sticker when one came back.
 */
public interface StickerCallback {
    void onResult(int code, String msg, StickerEntity entity);
}
