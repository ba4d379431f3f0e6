// Stand-in for ExoPlayer RTSP's RtspSetupResponse, renamed by the shrinker: the session header (b).
package s6;

public class r {
    public Object b;
}
