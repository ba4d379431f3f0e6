// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// the RTSP media period: its loaders (e), handler (h), flags (q, v), seek state, and the
// accessors a..k of its private fields.
package w9;

import java.util.ArrayList;
import java.util.List;

public class r {
    public final ArrayList<q_2> e = new ArrayList<>();
    public Object h;
    public boolean q;
    public boolean v = true;
    public long pendingSeekPositionUs = -9223372036854775807L;
    public long requestedSeekPositionUs = -9223372036854775807L;
    public long pendingPlayPositionUs = -9223372036854775807L;
    public boolean seeking;
    public final List<p_2> loadedTracks = new ArrayList<>();
    public final Session session = new Session();

    public void E(long positionUs) {
        requestedSeekPositionUs = positionUs;
        seeking = true;
    }

    public static long a(r p) {
        return p.pendingSeekPositionUs;
    }

    public static void b(r p) {
        p.seeking = false;
    }

    public static long c(r p) {
        return p.pendingPlayPositionUs;
    }

    public static void d(r p) {
        p.pendingPlayPositionUs = -9223372036854775807L;
    }

    public static List<p_2> g(r p) {
        return p.loadedTracks;
    }

    public static Session h(r p) {
        return p.session;
    }

    public static boolean i(r p) {
        return p.seeking;
    }

    public static long j(r p) {
        return p.requestedSeekPositionUs;
    }

    public static void k(r p) {
        p.pendingSeekPositionUs = -9223372036854775807L;
    }

    /** The session the period belongs to; b is its timeline. */
    public static class Session {
        public final s_2 b = new s_2();
    }
}
