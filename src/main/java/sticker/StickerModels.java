package sticker;

import com.chat.base.base.WKBaseModel;

/**
 * Runs the sticker API requests.
 */
public final class StickerModels extends WKBaseModel {
    public static final StickerModels model = new StickerModels();
}
