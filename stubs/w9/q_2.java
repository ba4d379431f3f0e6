// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// the loader of one track (a its info, d whether it is cancelled; b() starts it).
package w9;

public class q_2 {
    public final r player;
    public final t_2 track;
    public final int index;
    public final Info a = new Info();
    public boolean d;
    public boolean started;

    public q_2(r player, t_2 track, int index, Object handler) {
        this.player = player;
        this.track = track;
        this.index = index;
        a.track = new p_2();
        a.track.uri = track.uri;
    }

    public void b() {
        // Only flags the start; ExoPlayer's loader begins loading RTP data on a loading thread.
        started = true;
    }

    /** The loading track (a() its uri) and its data source (b). */
    public static class Info {
        public p_2 track;
        public f_2 b = new f_2();

        public android.net.Uri a() {
            return track.a();
        }
    }
}
