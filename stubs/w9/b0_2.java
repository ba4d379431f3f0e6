// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// one track's timing in a PLAY reply (uri c, start time a, sequence b).
package w9;

import android.net.Uri;

public class b0_2 {
    public long a;
    public int b;
    public Uri c;
}
