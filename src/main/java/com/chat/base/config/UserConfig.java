/*
 * Static entry point for Java callers with no state of its own: every getter hands the call to
 * MediaUrlHelper, so each call reads the current session.
 */
package com.chat.base.config;

import com.chat.base.entity.UserInfoEntity;

/**
 * The logged-in user's info, uid and token, read from the session in {@link MediaUrlHelper}.
 */
public final class UserConfig {
    private UserConfig() {
    }

    public static UserInfoEntity getUserInfo() {
        return MediaUrlHelper.getUserInfo();
    }

    public static String getToken() {
        return MediaUrlHelper.getToken();
    }

    public static String getUid() {
        return MediaUrlHelper.getUid();
    }
}
