/*
 * Creates its Decoder at construction from the given buffer; the decoder keeps that same
 * ByteBuffer object, so its position and contents stay shared with the caller.
 */
package gif;

import java.nio.ByteBuffer;

/**
 * Loads the frames of a GIF through its decoder, which keeps the GIF's encoded bytes.
 */
public class GifFrameSource {
    public final Decoder decoder;

    public GifFrameSource(ByteBuffer rawData) {
        decoder = new Decoder(rawData);
    }

    /** The GIF decoder's source bytes. */
    public static final class Decoder {
        public final ByteBuffer rawData;

        public Decoder(ByteBuffer rawData) {
            this.rawData = rawData;
        }
    }
}
