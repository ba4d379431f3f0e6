/*
 * Works out where each item's picture comes from and how large its tile is. applyWidth writes
 * displayWidth and displayHeight into every item from the collage width and the item's span out of
 * six. calculateHeight then reads those heights, so it must run after applyWidth. The URL helpers
 * prefer a file on disk over the server address.
 */
package media;

import android.text.TextUtils;

import com.chat.base.config.MediaUrlHelper;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.io.File;
import java.util.List;

import chat.media.MediaSpanSizeLookup;

/**
 * Sizes and addresses of the items of a mixed-media message, laid out as a six-column collage
 * (MediaSpanSizeLookup): a lone item keeps its aspect ratio, a full-width tile in a row of smaller
 * ones is as tall as they are, and the others are square.
 */
public final class MixedMediaLayout {
    private MixedMediaLayout() {
    }

    /** A video's cover, an image itself: the local file when present, else the server copy. */
    public static String getPreviewUrl(WKMixedMessageContent.MediaItem item) {
        if ("video".equals(item.mediaType)) {
            // Videos show their cover; any other mediaType is treated as an image and shows
            // itself.
            return localOrRemote(item.localCoverPath, item.cover);
        }
        return localOrRemote(item.localPath, item.url);
    }

    public static String getVideoUrl(WKMixedMessageContent.MediaItem item) {
        return localOrRemote(item.localPath, item.url);
    }

    private static String localOrRemote(String localPath, String url) {
        // The path must still exist on disk; a stale local path falls through to the server copy.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            return localPath;
        }
        // No server URL gives an empty string, not null.
        return TextUtils.isEmpty(url) ? "" : MediaUrlHelper.getShowUrl(url);
    }

    /** Sets every item's display size for a collage that is width pixels wide. */
    public static void applyWidth(int width, List<WKMixedMessageContent.MediaItem> items) {
        int count = items.size();
        MediaSpanSizeLookup spans = new MediaSpanSizeLookup(count);
        for (int i = 0; i < count; i++) {
            WKMixedMessageContent.MediaItem item = items.get(i);
            int span = spans.getSpanSize(i);
            // Integer share of six columns: width 600 with span 3 gives 300.
            item.displayWidth = width * span / 6;
            if (count == 1) {
                // The height follows the item's aspect ratio: width 600 for an 800x400 item gives
                // 300. Unknown sizes give a square tile.
                item.displayHeight = item.width > 0 && item.height > 0 ? width * item.height / item.width : width;
            } else {
                // Every tile is as tall as the last (smallest) tiles are wide.
                item.displayHeight = width * spans.getSpanSize(count - 1) / 6;
            }
        }
    }

    /** The collage height: the sum of its rows' heights. */
    public static int calculateHeight(List<WKMixedMessageContent.MediaItem> items) {
        MediaSpanSizeLookup spans = new MediaSpanSizeLookup(items.size());
        int height = 0;
        int rowSpan = 0;
        int rowHeight = 0;
        for (int i = 0; i < items.size(); i++) {
            // Spans add up until they reach six, which closes a row; the row's height is that of
            // its tallest tile.
            rowSpan += spans.getSpanSize(i);
            rowHeight = Math.max(rowHeight, items.get(i).displayHeight);
            if (rowSpan >= 6) {
                height += rowHeight;
                rowSpan = 0;
                rowHeight = 0;
            }
        }
        // Adds a last row that never filled six columns; this is 0 when the final row closed
        // exactly.
        return height + rowHeight;
    }
}
