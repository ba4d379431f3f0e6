/*
 * Bundles the presence of the desktop client and of each friend.
 */
package com.chat.uikit.enity;

import java.util.List;

/**
 * The online state of the user's own desktop client and of each friend.
 */
public class OnlineUserAndDevice {
    public OnlineUser pc;
    public List<OnlineUser> friends;
}
