/*
 * Pairs a numeric status with the logged-in user from a third-party login poll.
 */
package com.chat.login.entity;

import com.chat.base.entity.UserInfoEntity;

/**
 * The answer to a third-party login poll: status 1 with the logged-in user once it succeeded.
 */
public class ThirdLoginResult {
    public int status;
    public UserInfoEntity result;
}
