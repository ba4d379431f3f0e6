/*
 * Reusable sample holder whose data buffer grows on demand; cryptoInfo is created once with the
 * holder.
 */
package app.decoder;

import java.nio.ByteBuffer;

/**
 * A sample on its way to a decoder: its flags, crypto info, data and supplemental data.
 */
public final class InputBuffer {
    public final SampleCryptoInfo cryptoInfo = new SampleCryptoInfo();
    public ByteBuffer data;
    public ByteBuffer supplementalData;
    public int flags;

    /**
     * True only when every bit of flag is set, e.g. flags 0b101 with flag 0b100 is true, and with
     * 0b110 is false.
     */
    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Makes sure length more bytes fit into data, keeping what it holds. */
    public void ensureSpaceForWrite(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
            return;
        }
        int position = data.position();
        if (data.capacity() - position >= length) {
            return;
        }
        // Example: position 100, capacity 120 and length 50 give a 150-byte buffer; flip limits
        // the copy to the 100 written bytes, and the new buffer is left at position 100.
        ByteBuffer larger = ByteBuffer.allocate(position + length);
        data.flip();
        larger.put(data);
        data = larger;
    }
}
