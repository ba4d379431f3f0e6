/*
 * Video body that adds cover, duration, size and dimensions to the url and localPath of
 * WKMediaMessageContent. encodeMsg and decodeMsg call the parent first and then add or read their
 * own keys on the same JSON object, so both layers share one flat payload.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video message (type 5): the video, its cover image, length in seconds and size in bytes.
 */
public class WKVideoContent extends WKMediaMessageContent {
    public String cover;
    public String coverLocalPath;
    public long second;
    public long size;
    public int width;
    public int height;

    public WKVideoContent() {
        type = 5;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = super.encodeMsg();
        try {
            json.put("cover", cover);
            json.put("coverLocalPath", coverLocalPath);
            // second and size are longs, and absent keys read back as 0.
            json.put("second", second);
            json.put("size", size);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        super.decodeMsg(json);
        cover = json.optString("cover");
        coverLocalPath = json.optString("coverLocalPath");
        second = json.optLong("second");
        size = json.optLong("size");
        width = json.optInt("width");
        height = json.optInt("height");
        return this;
    }

    @Override
    public String getDisplayContent() {
        // Always returns the fixed bracketed label, whatever the fields hold.
        return "[视频]";
    }
}
