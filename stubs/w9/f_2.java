// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// an RTP data source: its packet header state (h) and start offsets (k, l).
package w9;

public class f_2 {
    public final Header h = new Header();
    public long k;
    public long l;

    /** Start time (i) and sequence (j), fixed once h is set. */
    public static class Header {
        public boolean h;
        public long i;
        public int j;
    }
}
