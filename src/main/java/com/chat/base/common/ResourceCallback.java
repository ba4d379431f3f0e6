/*
 * A single-method callback taking a code, a message and the resource as JSON.
 */
package com.chat.base.common;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives a resource fetched from the server.
 */
public interface ResourceCallback {
    void onResource(int code, String msg, JSONObject resource);
}
