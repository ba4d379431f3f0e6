// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// the session info a track is built from.
package w9;

public class n_2 {
}
