/*
 * An immutable pair set once by the constructor. No parsing is done here, so Remind content stays
 * the raw "uid" or "uid|groupId" string.
 */
package com.chat.base.ui.components;

/**
 * What a clickable piece of message text stands for: its kind and its content (a URL, or the
 * reminded user's "uid" or "uid|groupId").
 */
public class NormalClickableContent {
    public final NormalClickableTypes type;
    public final String content;

    public NormalClickableContent(NormalClickableTypes type, String content) {
        this.type = type;
        this.content = content;
    }

    /** The kinds of clickable text. */
    public enum NormalClickableTypes {
        Remind, URL, Other
    }
}
