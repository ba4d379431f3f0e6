/*
 * An immutable group: type and formats are fixed at construction, and length holds the array's
 * size.
 */
package track;

import com.google.android.exoplayer2.n0_2;

/**
 * A group of tracks of one type offered together (ExoPlayer TrackGroup): their formats.
 */
public final class ChannelHolder {
    public final int length;
    public final int type;
    public final n0_2[] formats;

    /**
     * The formats are varargs, so the array may be empty, which gives a length of 0.
     */
    public ChannelHolder(int type, n0_2... formats) {
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }
}
