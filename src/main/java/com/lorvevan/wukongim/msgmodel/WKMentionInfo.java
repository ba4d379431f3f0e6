/*
 * The list of mentioned user ids, stored under "uids" as a JSON array; encode and decode are
 * package-private and are called from WKMessageContent's encodeFull and decodeFull.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The users a message mentions.
 */
public class WKMentionInfo {
    public List<String> uids = new ArrayList<>();

    JSONObject encode() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uids", new JSONArray(uids));
        return json;
    }

    static WKMentionInfo decode(JSONObject json) {
        WKMentionInfo info = new WKMentionInfo();
        JSONArray array = json.optJSONArray("uids");
        // A missing or non-array "uids" leaves the list empty, and optString turns each entry into
        // text, so a number 42 becomes "42".
        for (int i = 0; array != null && i < array.length(); i++) {
            info.uids.add(array.optString(i));
        }
        return info;
    }
}
