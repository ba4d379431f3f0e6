package com.chat.base.common;

import com.chat.base.entity.AppVersion;

/**
 * Receives the newest app version the server offers.
 */
public interface AppVersionCallback {
    /**
     * A single-method callback, so a lambda can implement it.
     */
    void onAppVersion(AppVersion appVersion);
}
