// Stand-in for ExoPlayer's SectionPayloadReader, renamed by the shrinker: reads the sections of one
// transport-stream table.
package c9;

public interface a0_2 {
    /** Creates the reader's outputs. */
    void c(na.y timestampAdjuster, s8.n_2 extractorOutput, e0_2 trackIdGenerator);

    /** Consumes one section. */
    void a(na.s_2 sectionData);
}
