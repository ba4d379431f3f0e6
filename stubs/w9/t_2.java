// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// one RTSP media track: session info, media description and uri.
package w9;

import android.net.Uri;

public class t_2 {
    public final n_2 session;
    public final c_2 media;
    public final Uri uri;

    public t_2(n_2 session, c_2 media, Uri uri) {
        this.session = session;
        this.media = media;
        this.uri = uri;
    }
}
