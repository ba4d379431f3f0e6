/*
 * A single-method callback, so a lambda can supply the handling.
 */
package com.chat.base.common;

/**
 * Receives a request's code, message and data.
 */
public interface ChatCallback {
    void onResult(int code, String msg, Object data);
}
