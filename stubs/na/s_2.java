// Stand-in for a shrinker-renamed ExoPlayer class: ParsableByteArray, handing on to the served one.
package na;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** A byte array read front to back, as ExoPlayer's ParsableByteArray over the same bytes. */
public final class s_2 {
    public final byte[] a;
    public final ParsableByteArray array;

    public s_2(int limit) {
        this(new byte[limit]);
    }

    public s_2(byte[] data) {
        this.a = data;
        this.array = new ParsableByteArray(data);
    }

    /** Bytes left to read. */
    public int a() {
        return array.bytesLeft();
    }

    /** Reads length bytes into buffer at offset. */
    public void f(int offset, int length, byte[] buffer) {
        array.readBytes(buffer, offset, length);
    }

    public void F(int limit) {
        array.setLimit(limit);
    }

    public void G(int position) {
        array.setPosition(position);
    }

    public void H(int bytes) {
        array.skipBytes(bytes);
    }

    public int A() {
        return array.readUnsignedShort();
    }

    public int u() {
        return array.readSynchSafeInt();
    }

    public int v() {
        return array.readUnsignedByte();
    }

    public int x() {
        return array.readUnsignedInt24();
    }
}
