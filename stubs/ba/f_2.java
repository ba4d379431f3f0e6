// Stand-in for a shrinker-renamed ExoPlayer class: ParsableBitArray, handing on to the served one.
package ba;

import com.google.android.exoplayer2.util.ParsableBitArray;

/** A byte array read bit by bit, as ExoPlayer's ParsableBitArray over the same bytes. */
public final class f_2 {
    public final byte[] b;
    public final ParsableBitArray bits;

    public f_2(byte[] data, int limit) {
        this.b = data;
        this.bits = new ParsableBitArray(data, limit);
    }

    public int j(int numBits) {
        return bits.readBits(numBits);
    }

    public void q(int position) {
        bits.setPosition(position);
    }

    public void t(int numBits) {
        bits.skipBits(numBits);
    }
}
