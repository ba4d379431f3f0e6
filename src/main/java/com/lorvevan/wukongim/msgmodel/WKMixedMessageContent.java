/*
 * A collage message of type 17 whose content holds a title and a list of media items. encodeMsg
 * flattens content into a title key and an items array of per-item objects. decodeMsg builds a
 * fresh MixedContent from those keys, so after decoding, content and its list are never null.
 * getDisplayContent shows the title, or a fixed bracketed label when there is no title.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A message (type 17) that holds a title and several images and videos shown as one collage.
 */
public class WKMixedMessageContent extends WKMessageContent {
    public MixedContent content;

    public WKMixedMessageContent() {
        type = 17;
    }

    /** The collage's title and its items. */
    public static class MixedContent {
        public String title;
        public List<MediaItem> items;
    }

    /** One image or video of the collage. */
    public static class MediaItem {
        public String mediaType;
        public String url;
        public String localPath;
        public String cover;
        public String localCoverPath;
        public String extension;
        public int width;
        public int height;
        public int displayWidth;
        public int displayHeight;
        public long duration;
        public long size;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            // When content is null the payload has no title or items keys, and decoding that
            // payload gives an empty title and an empty list.
            if (content != null) {
                json.put("title", content.title);
                JSONArray array = new JSONArray();
                // A null item list is written as an empty array rather than left out.
                if (content.items != null) {
                    for (MediaItem item : content.items) {
                        JSONObject itemJson = new JSONObject();
                        itemJson.put("mediaType", item.mediaType);
                        itemJson.put("url", item.url);
                        itemJson.put("localPath", item.localPath);
                        itemJson.put("cover", item.cover);
                        itemJson.put("localCoverPath", item.localCoverPath);
                        itemJson.put("extension", item.extension);
                        itemJson.put("width", item.width);
                        itemJson.put("height", item.height);
                        itemJson.put("duration", item.duration);
                        itemJson.put("size", item.size);
                        array.put(itemJson);
                    }
                }
                json.put("items", array);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject json) {
        // Any earlier content is replaced, not merged.
        content = new MixedContent();
        content.title = json.optString("title");
        content.items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        // A missing "items" key means the loop runs zero times. Entries that are not JSON objects
        // are skipped, so an array of three entries where one is a string yields two items.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject itemJson = array.optJSONObject(i);
            if (itemJson == null) {
                continue;
            }
            MediaItem item = new MediaItem();
            // Absent keys come back as "" or 0, so a partly filled item still decodes.
            item.mediaType = itemJson.optString("mediaType");
            item.url = itemJson.optString("url");
            item.localPath = itemJson.optString("localPath");
            item.cover = itemJson.optString("cover");
            item.localCoverPath = itemJson.optString("localCoverPath");
            item.extension = itemJson.optString("extension");
            item.width = itemJson.optInt("width");
            item.height = itemJson.optInt("height");
            item.duration = itemJson.optLong("duration");
            item.size = itemJson.optLong("size");
            content.items.add(item);
        }
        return this;
    }

    @Override
    public String getDisplayContent() {
        // A null title and an empty title both fall back to the fixed label.
        return content != null && content.title != null && !content.title.isEmpty() ? content.title : "[图文]";
    }
}
