/*
 * Base of every message body. encodeFull asks the subclass's encodeMsg for its own keys and then
 * adds type, mentions and reply. decodeFull reads the common keys and then calls decodeMsg. A
 * subclass therefore overrides only encodeMsg, decodeMsg and getDisplayContent. Both full methods
 * are final, so every content type shares this handling of the common keys.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every message body: the type number, mentions and quoted reply; subclasses add their
 * own fields to the JSON payload that travels in a message.
 */
public class WKMessageContent {
    public int type;
    public int mentionAll;
    public WKMentionInfo mentionInfo;
    public WKReply reply;

    /** Writes this content as the JSON payload that is stored and sent. */
    public JSONObject encodeMsg() {
        return new JSONObject();
    }

    /** Fills this content from a stored or received payload and returns it. */
    public WKMessageContent decodeMsg(JSONObject json) {
        return this;
    }

    /** The short text shown for this content in lists and quotes. */
    public String getDisplayContent() {
        return "";
    }

    /** The payload with the common fields (type, mentions, reply) added. */
    public final JSONObject encodeFull() {
        JSONObject json = encodeMsg();
        try {
            // The common keys are put after encodeMsg's, so a subclass key named type,
            // mention_all, mention or reply is overwritten here.
            json.put("type", type);
            // Written only when the value is 1, and decodeFull's optInt reads an absent key as 0.
            if (mentionAll == 1) {
                json.put("mention_all", 1);
            }
            if (mentionInfo != null) {
                json.put("mention", mentionInfo.encode());
            }
            if (reply != null) {
                json.put("reply", reply.encode());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Reads the common fields of a payload and then the subclass's own. */
    public final WKMessageContent decodeFull(JSONObject json) {
        // type is not read here, because each subclass constructor sets it. A missing mention or
        // reply key leaves the current field as it was instead of clearing it.
        mentionAll = json.optInt("mention_all");
        JSONObject mention = json.optJSONObject("mention");
        if (mention != null) {
            mentionInfo = WKMentionInfo.decode(mention);
        }
        JSONObject replyJson = json.optJSONObject("reply");
        if (replyJson != null) {
            reply = WKReply.decode(replyJson);
        }
        return decodeMsg(json);
    }
}
