/*
 * A list entry with a checked flag, a selected flag, and the LinkHandler used for its links.
 */
package app.item;

import app.chat.service.LinkHandler;

/**
 * A list entry that can be checked and selected, with the handler of its links.
 */
public class SelectableItem {
    public boolean checked;
    public boolean selected;
    public LinkHandler listener;
}
