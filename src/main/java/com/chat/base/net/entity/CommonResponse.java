/*
 * Two public fields with no logic; status is an int and msg may be null.
 */
package com.chat.base.net.entity;

/**
 * The plain status and message body most API calls answer with.
 */
public class CommonResponse {
    public int status;
    public String msg;
}
