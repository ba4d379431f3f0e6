/*
 * Turns a forwarded chat record into JSON with channel_type and a msgs array of strings, and reads
 * it back. It has a fixed preview text.
 */
package com.chat.uikit.chat.msgmodel;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Several messages forwarded as one chat record (type 11): the source channel type and the
 * forwarded messages' texts.
 */
public class WKMultiForwardContent extends WKMessageContent {
    public byte channelType;
    /**
     * The list is final and reused. decodeMsg clears it first, so decoding twice does not double
     * the texts.
     */
    public final List<String> msgs = new ArrayList<>();

    public WKMultiForwardContent() {
        type = 11;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("channel_type", channelType);
            json.put("msgs", new JSONArray(msgs));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        // The value is read as an int and narrowed to a byte, so a value above 127 wraps: 200
        // becomes -56.
        channelType = (byte) json.optInt("channel_type");
        msgs.clear();
        JSONArray array = json.optJSONArray("msgs");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Elements that are not strings are stored in their string form; a missing msgs
                // array leaves the list empty.
                msgs.add(array.optString(i));
            }
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[Chat record]";
    }
}
