// Stand-in for a shrinker-renamed ExoPlayer interface: TrackOutput.
package s8;

import com.google.android.exoplayer2.n0_2;

/** Receives one track's format, sample bytes and sample times. */
public interface x_2 {
    void d(n0_2 format);

    /** Takes length bytes from data. */
    void b(int length, na.s_2 data);

    void c(long timeUs, int flags, int size, int offset, Object cryptoData);
}
