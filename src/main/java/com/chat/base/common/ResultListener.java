/*
 * A single-method callback for requests that report only a status and a message.
 */
package com.chat.base.common;

/**
 * Told the status and message of a request.
 */
public interface ResultListener {
    void onResult(int code, String msg);
}
