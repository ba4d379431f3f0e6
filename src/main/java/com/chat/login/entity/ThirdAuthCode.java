/*
 * Server reply holding a single authcode string.
 */
package com.chat.login.entity;

/**
 * Code that identifies one third-party login attempt.
 */
public class ThirdAuthCode {
    public String authcode;
}
