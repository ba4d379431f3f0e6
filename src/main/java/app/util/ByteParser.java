/*
 * Callers fill data, then read numbers at a moving position that each read advances.
 */
package app.util;

/**
 * Reads big-endian numbers from a byte array that can be reset to a new size.
 */
public final class ByteParser {
    public byte[] data;
    private int position;
    private int limit;

    public ByteParser(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    /** Makes room for limit bytes and goes back to the start. */
    public void reset(int limit) {
        // The array only grows; a smaller limit keeps the old array and its old bytes.
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedShort() {
        // Big-endian: bytes 0x01 0x02 give 258. Masking with 0xFF stops sign extension, so the
        // result is 0 to 65535.
        int value = (data[position] & 0xFF) << 8 | (data[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    public int readInt() {
        // No masking of the result, so bytes 0xFF 0xFF 0xFF 0xFE give -2, because the top bit
        // lands in the sign bit.
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
