/*
 * Carries one user's presence as the server reports it, plus the mute_of_app value.
 */
package com.chat.uikit.enity;

/**
 * A user's online state: online is 1 while connected, last_offline the time they left.
 */
public class OnlineUser {
    public String uid;
    public int online;
    public long last_offline;
    public int mute_of_app;
}
