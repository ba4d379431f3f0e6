/*
 * StickerStore subclass that adds nothing and passes its type straight to the parent constructor.
 */
package sticker;

/**
 * The sticker store of the platform (built-in) stickers, told apart from the user's own by
 * isSpecial.
 */
public class SpecialStickerStore extends StickerStore {
    public SpecialStickerStore(int type) {
        super(type);
    }
}
