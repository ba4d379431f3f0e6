// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// a media description of an SDP, whose rtpmap (j) names the encoding (b).
package w9;

public class c_2 {
    public final RtpMap j = new RtpMap();

    /** The rtpmap attribute. */
    public static class RtpMap {
        public String b;
    }
}
