/*
 * Creates the platform decoder for the format's sample mime type and wraps it in a SyncCodec,
 * which only holds it.
 */
package codec;

import android.media.MediaCodec;

import java.io.IOException;

/**
 * Creates a decoder for a track's format that is driven synchronously on the caller's thread.
 */
public final class SyncCodecFactory implements CodecAdapterFactory {
    @Override
    public CodecAdapter createAdapter(CodecConfig config) throws IOException {
        // createDecoderByType throws an IOException when no decoder can be created for the type,
        // and it passes on to the caller.
        return new SyncCodec(MediaCodec.createDecoderByType(config.format.sampleMimeType));
    }

    /** A decoder used without callback threads. */
    public static final class SyncCodec implements CodecAdapter {
        public final MediaCodec codec;

        SyncCodec(MediaCodec codec) {
            this.codec = codec;
        }
    }
}
