/*
 * A file-bearing message body whose url and localPath are written to the payload JSON and read
 * back from it; subclasses call these methods first and then add their own keys to the same
 * object.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message body with a file: the local path before upload and the remote url after.
 */
public class WKMediaMessageContent extends WKMessageContent {
    public String url;
    public String localPath;

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("localPath", localPath);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        // optString gives "" for a missing key, and org.json drops a key that is put with a null
        // value, so a null url comes back as "" after a round trip.
        url = json.optString("url");
        localPath = json.optString("localPath");
        return this;
    }
}
