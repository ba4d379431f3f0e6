/*
 * Names a decoder and its mime type. supports compares both the format's l field and the
 * alternative from CodecUtil against that type.
 */
package codec;

import com.google.android.exoplayer2.n0_2;

/**
 * A decoder that may play a format: its name and the mime type it decodes.
 */
public final class CodecCandidate {
    public final String name;
    public final String mimeType;

    public CodecCandidate(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    /** Whether the decoder takes the format: its mime type or the alternative one must match. */
    public boolean supports(n0_2 format, boolean checkPerformance) {
        // A null alternative never matches, because equals(null) returns false.
        return mimeType.equals(format.l) || mimeType.equals(CodecUtil.getAlternativeMimeType(format));
    }
}
