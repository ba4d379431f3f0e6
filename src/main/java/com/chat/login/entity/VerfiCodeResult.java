/*
 * Reply to an SMS-code request, carrying one int flag, exist.
 */
package com.chat.login.entity;

/**
 * Answer to sending an SMS code: exist is 1 when the phone already has an account.
 */
public class VerfiCodeResult {
    public int exist;
}
