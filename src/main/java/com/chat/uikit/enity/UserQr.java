/*
 * Carries the QR payload and its caption from the server.
 */
package com.chat.uikit.enity;

/**
 * The user's own QR code as the server sends it: the text to encode and the hint shown under it.
 */
public class UserQr {
    public String data;
    public String remark;
}
