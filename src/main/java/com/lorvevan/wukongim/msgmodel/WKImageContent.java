/*
 * Image content that adds pixel width and height to the media fields. The path constructor
 * measures the image without decoding its pixels, and encodeMsg and decodeMsg carry the two
 * numbers as "width" and "height" in the payload JSON.
 */
package com.lorvevan.wukongim.msgmodel;

import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image message (type 2) with its size.
 */
public class WKImageContent extends WKMediaMessageContent {
    public int width;
    public int height;

    public WKImageContent() {
        type = 2;
    }

    /** An image to send from a local file; its size is read from the file's header. */
    public WKImageContent(String localPath) {
        this();
        this.localPath = localPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        // A file that cannot be decoded leaves the dimensions at -1, which are clamped to 0 here.
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = super.encodeMsg();
        try {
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
        // Missing fields read as 0.
        width = json.optInt("width");
        height = json.optInt("height");
        return this;
    }

    @Override
    public String getDisplayContent() {
        // Always the same label, whatever the image's size.
        return "[图片]";
    }
}
