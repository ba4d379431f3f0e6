/*
 * Data holder for the QR reply; GroupQrActivity draws qrcode and shows day and expire.
 */
package com.chat.uikit.group.service.entity;

/**
 * A group's join QR code as the server sends it: the text to encode and how long it stays valid.
 */
public class GroupQr {
    public String qrcode;
    public int day;
    public String expire;
}
