/*
 * Public mutable fields with no logic. UserSession edits single fields of one instance and saves
 * it back, and limit is null until it is set.
 */
package com.chat.base.entity;

/**
 * The logged-in user's account data as the server returns it and the app stores it.
 */
public class UserInfoEntity {
    public String uid;
    public String name;
    public String username;
    public String phone;
    public String token;
    public String im_token;
    public String rsa_public_key;
    public String loginStr;
    public String lock_screen_pwd;
    public int type;
    public UserLimit limit;
    public long account_count;
    public boolean password_new_set;
}
