/*
 * Holds one address-book entry, which is linked to a user through uid and vercode when a match is
 * found.
 */
package com.chat.uikit.enity;

/**
 * One phone-book contact; uid and vercode are set when the number belongs to a user.
 */
public class MailListEntity {
    public String name;
    public String phone;
    public String zone;
    public String uid;
    public String vercode;
}
