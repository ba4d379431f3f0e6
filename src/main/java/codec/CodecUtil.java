/*
 * Static helper: one value of a format's l field maps to an alternative type, and every other
 * value maps to null.
 */
package codec;

import com.google.android.exoplayer2.n0_2;

/**
 * Decoder helpers.
 */
public final class CodecUtil {
    private CodecUtil() {
    }

    /**
     * Dolby Vision streams can also be played by an HEVC decoder; other formats have no
     * alternative.
     */
    public static String getAlternativeMimeType(n0_2 format) {
        return "video/dolby-vision".equals(format.l) ? "video/hevc" : null;
    }
}
