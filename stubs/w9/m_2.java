// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// the RTSP client: its listeners (a, b), sender (g), uri (h), session (k), keep-alive (l), state
// (n: -1 none, 1 ready, 2 playing), flags (o, q) and pending seek position (r).
package w9;

import android.net.Uri;

public class m_2 {
    public final Listener a = new Listener();
    public final Listener b = new Listener();
    public final Sender g = new Sender();
    public Uri h;
    public String k;
    public l_2 l;
    public int n = -1;
    public boolean o;
    public boolean q;
    public long r = -9223372036854775807L;
    public int setups;
    public long playFromUs = -9223372036854775807L;

    /** Sets up the next track. */
    public void C() {
        setups++;
    }

    /** Starts playing from the position. */
    public void P(long positionUs) {
        playFromUs = positionUs;
    }

    /** Told about session errors; b is the player. */
    public static class Listener {
        public Object b;
        public String error;

        public void t0(String message, Throwable cause) {
            error = message;
        }
    }

    /** Sends RTSP requests: u sends DESCRIBE for a uri and session. */
    public static class Sender {
        public Uri describedUri;

        public void u(Uri uri, String session) {
            // Only records the uri and ignores session; ExoPlayer's message sender writes the
            // request over the RTSP connection.
            describedUri = uri;
        }
    }
}
