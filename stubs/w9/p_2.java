// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// a loaded track; a() is its uri.
package w9;

import android.net.Uri;

public class p_2 {
    public Uri uri;

    public Uri a() {
        return uri;
    }
}
