/*
 * Carries a Packet that is written to and read back from the message's JSON; the packet's type is
 * stored under the key "packet_type". encodeMsg and decodeMsg must use the same keys, or a field
 * written on one side is lost on the other.
 */
package com.chat.redenvelop.model;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a red-envelope message (type 19): the envelope it carries.
 */
public class RedEnvelopContent extends WKMessageContent {
    public Packet packet = new Packet();

    public RedEnvelopContent() {
        type = 19;
    }

    /** The envelope: its number, kind, greeting, state, channel type and whether this user claimed it. */
    public static class Packet {
        public String packet_no;
        public String type;
        public String remark;
        public String status;
        public int channel_type;
        public boolean claimed;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("packet_no", packet.packet_no);
            json.put("packet_type", packet.type);
            json.put("remark", packet.remark);
            json.put("status", packet.status);
            json.put("channel_type", packet.channel_type);
            json.put("claimed", packet.claimed);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        packet.packet_no = json.optString("packet_no");
        packet.type = json.optString("packet_type");
        packet.remark = json.optString("remark");
        // Only status falls back to null when it is missing. The other strings default to empty
        // through optString, a missing channel_type reads 0, and a missing claimed reads false.
        packet.status = json.optString("status", null);
        packet.channel_type = json.optInt("channel_type");
        packet.claimed = json.optBoolean("claimed");
        return this;
    }

    @Override
    public String getDisplayContent() {
        // The list summary is a fixed prefix followed by the greeting.
        return "[Red envelope] " + packet.remark;
    }
}
