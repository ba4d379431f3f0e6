/*
 * Manifest model used for chunk lookup. Each StreamElement holds its formats and its chunk start
 * times in microseconds, and getChunkIndex scans those times.
 */
package manifests;

import com.google.android.exoplayer2.n0_2;

/**
 * A streaming manifest as stream elements, each with its track type, formats and chunk times.
 */
public final class ParsedManifest {
    public final StreamElement[] streamElements;

    /**
     * The varargs array is stored as given, not copied.
     */
    public ParsedManifest(StreamElement... streamElements) {
        this.streamElements = streamElements;
    }

    /** One stream: its track type (1 audio, 2 video, 3 text), formats and chunk start times. */
    public static final class StreamElement {
        public final int type;
        public final n0_2[] formats;
        public final long[] chunkStartTimesUs;

        public StreamElement(int type, n0_2[] formats, long[] chunkStartTimesUs) {
            this.type = type;
            this.formats = formats;
            this.chunkStartTimesUs = chunkStartTimesUs;
        }

        /** The index of the last chunk starting at or before timeUs, 0 when none does. */
        public int getChunkIndex(long timeUs) {
            // Linear scan that keeps the last index whose start is at or before timeUs. With
            // starts 0, 2000000 and 4000000, timeUs 3000000 gives 1.
            int index = 0;
            for (int i = 0; i < chunkStartTimesUs.length; i++) {
                if (chunkStartTimesUs[i] <= timeUs) {
                    index = i;
                }
            }
            return index;
        }
    }
}
