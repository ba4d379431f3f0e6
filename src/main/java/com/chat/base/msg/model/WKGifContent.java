/*
 * Extends the media message content. The constructor fixes type 3, encodeMsg adds format, width
 * and height to the JSON the parent builds, and decodeMsg reads them back after the parent reads
 * its own keys, then returns this same instance.
 */
package com.chat.base.msg.model;

import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GIF message (type 3): the animated image with its format and size.
 */
public class WKGifContent extends WKMediaMessageContent {
    public String format;
    public int width;
    public int height;

    public WKGifContent() {
        type = 3;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = super.encodeMsg();
        try {
            json.put("format", format);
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
        // The opt readers never throw: a missing key gives an empty format and 0 for width and
        // height.
        format = json.optString("format");
        width = json.optInt("width");
        height = json.optInt("height");
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[GIF]";
    }
}
