/*
 * Maps a contact card to and from the message JSON, using the keys uid and name, and gives its
 * one-line preview.
 */
package com.chat.uikit.chat.msgmodel;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shared contact card (type 7): the user's uid and name.
 */
public class WKCardContent extends WKMessageContent {
    public String uid;
    public String name;

    public WKCardContent() {
        // Every card reports type 7 from construction on.
        type = 7;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("name", name);
        } catch (JSONException e) {
            // The checked JSON exception becomes an unchecked one, so callers of encodeMsg need no
            // handler.
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        // optString yields "" for a missing key, so decoded fields are never null.
        uid = json.optString("uid");
        name = json.optString("name");
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[Card] " + (name == null ? "" : name);
    }
}
