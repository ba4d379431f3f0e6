/*
 * Holds parser state for an EBML reader and decodes big-endian unsigned integers through one
 * shared 8-byte buffer.
 */
package media.container.ebml;

import java.io.IOException;
import java.util.ArrayDeque;

import app.download.ForwardingHandler;

import extractor.InputReader;

public final class EbmlReader {
    public final byte[] buffer = new byte[8];
    public final ArrayDeque stack = new ArrayDeque();
    public final VarintReader reader = new VarintReader();
    public int state;
    public int elementLength;
    public long elementValue;
    public ForwardingHandler extractorOutput;

    // Reads byteCount bytes as a big-endian unsigned value
    public final long readBytesAsLong(InputReader input, int byteCount) throws IOException {
        byte[] buffer = this.buffer;
        input.readFully(buffer, 0, byteCount, false);
        long value = 0L;

        // Each step shifts the value left one byte and ORs in the next, and & 255 keeps bytes
        // unsigned. For example, 0x01 0xFF gives 256 + 255 = 511. byteCount must not exceed 8.
        for (int i = 0; i < byteCount; ++i) {
            value = value << 8 | (long) (buffer[i] & 255);
        }

        return value;
    }
}
