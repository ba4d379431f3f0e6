/*
 * Mutable row state for a chooser: the channel plus three independent flags, all false by default.
 */
package app.chat.listeners;

import com.lorvevan.wukongim.entity.WKChannel;

/**
 * A chat offered in a chooser: its channel and whether it is checked, disabled or locked.
 */
public class ContactSelectItem {
    public WKChannel channel;
    public boolean checked;
    public boolean disabled;
    public boolean locked;
}
