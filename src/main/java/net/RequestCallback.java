/*
 * A success is always logged, and for kind 8 a non-null result is first serialised to JSON and
 * written to preferences; a failure is only logged at warning level.
 */
package net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.PreferencesHelper;

import callback.SyncCallback;

/**
 * Result handler of a background request that no screen waits for: kind 8 keeps the user's app
 * settings; other kinds (24: a channel's messages cleared on the server) only log the outcome.
 */
public class RequestCallback implements SyncCallback {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 8 && result != null) {
            // The key is the current key prefix followed by _app_settings, so a later save under
            // the same prefix overwrites the stored string.
            PreferencesHelper.getInstance().saveString(MediaUrlHelper.getKeyPrefix() + "_app_settings", JSON.toJSONString(result));
        }
        Log.d("RequestCallback", "request " + kind + " done");
    }

    @Override
    public void onFail(int code, String msg) {
        // Nothing is retried or stored on failure.
        Log.w("RequestCallback", "request " + kind + " failed: " + code + " " + msg);
    }
}
