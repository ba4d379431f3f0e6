/*
 * File content that adds the file's name and byte size to the media fields. The path constructor
 * reads both from disk, encodeMsg adds them to the parent's JSON, and decodeMsg reads them back.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * A file message (type 8): the file's name and size in bytes.
 */
public class WKFileContent extends WKMediaMessageContent {
    public String name;
    public long size;

    public WKFileContent() {
        // 8 is the number under which WKContentTypes registers this class.
        type = 8;
    }

    /** A file to send from a local path; its name and size are the file's own. */
    public WKFileContent(String localPath) {
        this();
        this.localPath = localPath;
        File file = new File(localPath);
        name = file.getName();
        // File.length() returns 0 for a path that does not exist, so no exception is thrown here.
        size = file.length();
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = super.encodeMsg();
        try {
            json.put("name", name);
            json.put("size", size);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        super.decodeMsg(json);
        name = json.optString("name");
        // Missing fields read as "" and 0.
        size = json.optLong("size");
        return this;
    }

    @Override
    public String getDisplayContent() {
        // A fixed label followed by the name; a decoded file without a name shows only the label.
        return "[文件] " + name;
    }
}
