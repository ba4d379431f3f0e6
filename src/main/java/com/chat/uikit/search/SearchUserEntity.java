/*
 * Holds the user search response; SearchUserAdapter reads all three fields to render a row.
 */
package com.chat.uikit.search;

import com.chat.uikit.enity.UserInfo;

/**
 * A user found by search; showApply is true while a friend request can still be sent, status 1
 * once one was sent.
 */
public class SearchUserEntity {
    public UserInfo data;
    public int status;
    public boolean showApply;
}
