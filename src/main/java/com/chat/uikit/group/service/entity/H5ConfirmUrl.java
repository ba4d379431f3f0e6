/*
 * Holds one url string parsed from the server's reply.
 */
package com.chat.uikit.group.service.entity;

/**
 * The web page where an invitation to a group is confirmed.
 */
public class H5ConfirmUrl {
    public String url;
}
