/*
 * Makes a fastjson object holding exactly one key and value, for one-field request bodies.
 */
package util;

import com.alibaba.fastjson.JSONObject;

/**
 * Builds small JSON request bodies.
 */
public final class JsonBuilder {
    public static JSONObject of(String key, Object value) {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return json;
    }
}
