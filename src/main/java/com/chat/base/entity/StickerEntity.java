/*
 * Public fields only; showDelete starts false and version is a string.
 */
package com.chat.base.entity;

/**
 * A favourite sticker (emoji) entry with its sync version.
 */
public class StickerEntity {
    public int emojiId;
    public String emojiUrl;
    public int sort;
    public String version;
    public boolean showDelete;
}
