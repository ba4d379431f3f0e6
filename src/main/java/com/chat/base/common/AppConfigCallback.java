/*
 * CommonRequests.request fills this with 200 and the config on success, or with the failure's code
 * and message and null.
 */
package com.chat.base.common;

import com.chat.base.entity.WKAPPConfig;

/**
 * Receives the app config fetched from the server: the status code, its message and the config.
 */
public interface AppConfigCallback {
    void onAppConfig(int code, String msg, WKAPPConfig appConfig);
}
