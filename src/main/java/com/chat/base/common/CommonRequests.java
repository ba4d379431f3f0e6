/*
 * Singleton that fetches the app config and reports it to an AppConfigCallback on the main thread.
 * This one-argument request overloads WKBaseModel's two-argument request and runs through it.
 */
package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.WKAPPConfig;

import callback.SyncCallback;

/**
 * Shared requests of the base module: fetches the app config for a callback.
 */
public final class CommonRequests extends WKBaseModel {
    public static final CommonRequests instance = new CommonRequests();

    public void request(AppConfigCallback callback) {
        request(createService(ApiService.class).fetchConfig(), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // Success is always reported as code 200 with an empty message, whatever 2xx
                // status the server sent.
                callback.onAppConfig(200, "", (WKAPPConfig) result);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onAppConfig(code, msg, null);
            }
        });
    }
}
