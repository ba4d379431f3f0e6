// Stand-in for a shrinker-renamed ExoPlayer interface: Extractor.
package s8;

import java.io.IOException;

/** Pulls samples out of a container or elementary stream. */
public interface l_2 {
    /** Seeks to the given byte position and time. */
    void a(long position, long timeUs);

    /** Initialises with the output that receives tracks and samples. */
    void d(n_2 output);

    /** Reads from input; returns 0 to continue or -1 at end of input. */
    int e(m_2 input, o_2 seekPosition) throws IOException;

    /** Whether input starts like this extractor's format. */
    boolean g(m_2 input) throws IOException;

    void release();
}
