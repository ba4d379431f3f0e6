/*
 * Public fields with no logic; status is an int and created_at is kept as a string.
 */
package com.chat.base.entity;

/**
 * A friend request as stored in the new-friends table.
 */
public class NewFriendEntity {
    public String apply_uid;
    public String apply_name;
    public String token;
    public int status;
    public String remark;
    public String created_at;
}
