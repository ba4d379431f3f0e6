/*
 * Immutable description of a contacts-list header row, except for badgeNum, which callers update
 * as the unread count changes; the tap is handed to a ChatModuleAction.
 */
package app.chat.model;

import app.chat.service.ChatModuleAction;

/**
 * A header row of the contacts list (new friends, groups): its key, icon, label and tap action.
 */
public final class HeaderEntry {
    public final String sid;
    public final int iconResId;
    public final String text;
    public final ChatModuleAction action;
    /** Unread count shown as a badge on the row. */
    public int badgeNum;

    public HeaderEntry(String sid, int iconResId, String text, ChatModuleAction action) {
        this.sid = sid;
        this.iconResId = iconResId;
        this.text = text;
        this.action = action;
    }
}
