// Stand-in for ExoPlayer's SectionPayloadReader, renamed by the shrinker: reads the sections of one
// transport-stream table.
package c9;

import com.google.android.exoplayer2.util.TimestampAdjuster;

public interface a0_2 {
    /** Creates the reader's outputs. */
    void c(TimestampAdjuster timestampAdjuster, s8.n_2 extractorOutput, e0_2 trackIdGenerator);

    /** Consumes one section. */
    void a(na.s_2 sectionData);
}
