/*
 * Two public string fields with no logic; either may be null.
 */
package com.chat.base.entity;

/**
 * The call room the server answers with: its id and the token to join it.
 */
public class RTCModule {
    public String room_id;
    public String token;
}
