/*
 * Factory contract; creating an adapter may fail with an IOException.
 */
package codec;

import java.io.IOException;

/**
 * Creates the codec adapter for a track's configuration.
 */
public interface CodecAdapterFactory {
    CodecAdapter createAdapter(CodecConfig config) throws IOException;
}
