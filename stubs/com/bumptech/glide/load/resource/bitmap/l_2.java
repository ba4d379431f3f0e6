// Stand-in for a shrinker-renamed Glide interface: reads image header bytes from a source.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

/**
 * Reads an image header: a 16-bit number (c), into a buffer (d), one byte (i), or skips.
 */
public interface l_2 {
    int c() throws IOException;

    int d(byte[] buffer, int length) throws IOException;

    short i() throws IOException;

    long skip(long byteCount) throws IOException;

    /** The source ended before the bytes asked for. */
    final class EndOfFileException extends IOException {
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
