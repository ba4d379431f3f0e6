/*
 * Thin wrapper over ExoPlayer's MimeTypes.getTrackType that returns its track-type constant for a
 * MIME type string.
 */
package mediautil;

import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Tells the track type (audio, video, text...) of a MIME type.
 */
public final class MimeTypeResolver {
    private MimeTypeResolver() {
    }

    public static int trackTypeOf(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }
}
