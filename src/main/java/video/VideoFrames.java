/*
 * Both methods open a fresh MediaMetadataRetriever on the path, read from it and always release it
 * in finally. Any failure becomes an empty-string or zero result instead of an exception.
 */
package video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads a local video's first frame and duration.
 */
public final class VideoFrames {
    private VideoFrames() {
    }

    /** Saves the first frame as a JPEG next to the video; empty when it cannot be read. */
    public static String coverPath(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Throws a RuntimeException for a missing or unreadable file, which the catch below
            // turns into "".
            retriever.setDataSource(videoPath);
            // The time is in microseconds, so 0 asks for the frame nearest the start.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return "";
            }
            // Written beside the video: "/v/a.mp4" gives "/v/a.mp4_cover.jpg". An existing file
            // with that name is overwritten.
            File cover = new File(videoPath + "_cover.jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                // Quality 80 of 100. try-with-resources closes the file before the path is
                // returned.
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return cover.getAbsolutePath();
        } catch (RuntimeException | IOException e) {
            return "";
        } finally {
            try {
                // release is declared to throw IOException. It is swallowed so cleanup never
                // replaces the result.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** The duration in milliseconds; 0 when unknown. */
    public static long durationMillis(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration arrives as text: "12345" gives 12345 ms. Text that does not parse
            // throws NumberFormatException, a RuntimeException, so the result becomes 0.
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
