/*
 * Both builders make paths of the form /type/channel/name. The name is a random UUID with its
 * dashes removed, which leaves 32 hex digits, followed by the local file's extension.
 */
package app.upload;

import java.io.File;
import java.util.UUID;

/**
 * Builds the server paths that chat attachments are uploaded to: by channel, with a fresh name that
 * keeps the file's extension.
 */
public final class UploadManager {
    private UploadManager() {
    }

    public static String getUploadPath(String channelId, byte channelType, String localPath) {
        // The byte type prints in decimal, so type 2, channel "c1" and "/sd/a.jpg" give "/2/c1/<32
        // hex>.jpg".
        return "/" + channelType + "/" + channelId + "/" + UUID.randomUUID().toString().replace("-", "") + extension(localPath);
    }

    /** Like getUploadPath, with the item's index in the name so items of one message stay apart. */
    public static String getIndexedUploadPath(String channelId, byte channelType, String localPath, String index) {
        return "/" + channelType + "/" + channelId + "/" + UUID.randomUUID().toString().replace("-", "") + "_" + index + extension(localPath);
    }

    private static String extension(String path) {
        String name = new File(path).getName();
        // Only the last dot of the file name counts, not dots in folder names: "x.tar.gz" gives
        // ".gz", and a name with no dot gives "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
