/*
 * All four values are boxed Integers, so a value that is not set reads as null, and unboxing it
 * into an int throws NullPointerException.
 */
package com.chat.base.entity;

/**
 * Per-user limits and switches sent by the server: hiding friends' online state, group activity
 * notices, and whether (1) and how large (in MB) pictures and videos may be uploaded.
 */
public class UserLimit {
    public Integer hideFriendOnlineState;
    public Integer groupActivityRemind;
    public Integer uploadPictureOrVideo;
    public Integer uploadPictureOrVideoMax;
}
