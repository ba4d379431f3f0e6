/*
 * Voice body that adds its length, timeTrad, to the file fields of WKMediaMessageContent, encoding
 * and decoding after the parent on one shared JSON object.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A voice message (type 4): the recorded file and its length in seconds.
 */
public class WKVoiceContent extends WKMediaMessageContent {
    public int timeTrad;

    public WKVoiceContent() {
        type = 4;
    }

    /**
     * Only localPath is set here; url stays null until it is assigned.
     */
    public WKVoiceContent(String localPath, int timeTrad) {
        this();
        this.localPath = localPath;
        this.timeTrad = timeTrad;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = super.encodeMsg();
        try {
            json.put("timeTrad", timeTrad);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        super.decodeMsg(json);
        timeTrad = json.optInt("timeTrad");
        return this;
    }

    @Override
    public String getDisplayContent() {
        // The label, a space, then timeTrad and a double-quote mark, so timeTrad 5 gives the label
        // followed by 5".
        return "[语音] " + timeTrad + "\"";
    }
}
