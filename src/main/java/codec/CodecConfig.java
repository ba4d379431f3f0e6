/*
 * Carries the Format that a codec adapter is created from; it is set once.
 */
package codec;

import com.google.android.exoplayer2.Format;

/**
 * What a codec is created for: the track's format.
 */
public class CodecConfig {
    public final Format format;

    public CodecConfig(Format format) {
        this.format = format;
    }
}
