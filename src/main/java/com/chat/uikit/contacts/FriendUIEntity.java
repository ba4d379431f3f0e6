/*
 * Wraps a channel with the state a friend row needs while it is listed or picked.
 */
package com.chat.uikit.contacts;

import com.lorvevan.wukongim.entity.WKChannel;

/**
 * A friend as a contacts row: the channel, its pinyin sort key and the row's selection state.
 */
public class FriendUIEntity {
    public WKChannel channel;
    /**
     * Holds "#" until a sort key is assigned.
     */
    public String pying = "#";
    public int itemType;
    public boolean check;
    /**
     * Rows start out choosable and unchecked.
     */
    public boolean isCanCheck = true;
    public boolean isSetDelete;

    public FriendUIEntity(WKChannel channel) {
        this.channel = channel;
    }
}
