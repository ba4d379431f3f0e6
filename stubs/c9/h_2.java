// Stand-in for a shrinker-renamed ExoPlayer interface: ElementaryStreamReader.
package c9;

/** Reads one elementary stream out of transport-stream payloads. */
public interface h_2 {
    /** Consumes payload data. */
    void a(na.s_2 data);

    /** Resets after a seek. */
    void b();

    /** Creates the reader's track on the output. */
    void c(s8.n_2 extractorOutput, e0_2 trackIdGenerator);

    /** The current packet is finished. */
    void d();

    /** A packet starts, with its time or -9223372036854775807 when it has none. */
    void e(int flags, long pesTimeUs);
}
