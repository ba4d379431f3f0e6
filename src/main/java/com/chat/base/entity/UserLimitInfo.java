/*
 * Repeats the limit, account_count and password_new_set fields of UserInfoEntity, with no logic.
 */
package com.chat.base.entity;

/**
 * The user's limits, wallet balance (in hundredths) and whether a pay password is set.
 */
public class UserLimitInfo {
    public UserLimit limit;
    public long account_count;
    public boolean password_new_set;
}
