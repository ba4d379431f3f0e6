/*
 * The quoted message inside a reply. encode writes its id, sequence and sender, plus the quoted
 * content through encodeFull, so the nested payload carries its own type key. decode reads that
 * type back and passes it, with the payload, to WKContentTypes.decode to rebuild the content.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The quoted message a reply carries: its id, sequence, sender and content.
 */
public class WKReply {
    public String message_id;
    public long message_seq;
    public String from_uid;
    public String from_name;
    public WKMessageContent payload;

    JSONObject encode() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("message_id", message_id);
        json.put("message_seq", message_seq);
        json.put("from_uid", from_uid);
        json.put("from_name", from_name);
        // A null payload is left out, and decode then keeps payload null.
        if (payload != null) {
            json.put("payload", payload.encodeFull());
        }
        return json;
    }

    static WKReply decode(JSONObject json) {
        WKReply reply = new WKReply();
        reply.message_id = json.optString("message_id");
        reply.message_seq = json.optLong("message_seq");
        reply.from_uid = json.optString("from_uid");
        reply.from_name = json.optString("from_name");
        JSONObject payload = json.optJSONObject("payload");
        if (payload != null) {
            reply.payload = WKContentTypes.decode(payload.optInt("type"), payload);
        }
        return reply;
    }
}
