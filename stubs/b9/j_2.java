// Stand-in for ExoPlayer's PmtReader, renamed by the shrinker: reads the program map table of one
// PID for a transport-stream extractor.
package b9;

import com.google.android.exoplayer2.util.TimestampAdjuster;

public class j_2 implements c9.a0_2 {
    public final c9.c0_2 extractor;
    public final int pid;

    public j_2(c9.c0_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void c(TimestampAdjuster timestampAdjuster, s8.n_2 extractorOutput, c9.e0_2 trackIdGenerator) {
    }

    /**
     * Empty here, unlike ExoPlayer's PmtReader, which parses the table and registers stream
     * readers.
     */
    @Override
    public void a(na.s_2 sectionData) {
    }
}
