// Stand-in for ExoPlayer RTSP's RtspPlayResponse, renamed by the shrinker: the session timing (a)
// and the per-track timings (b).
package q4;

import com.google.common.collect.ImmutableList;

public class c_2 {
    public Object a;
    public ImmutableList<Object> b = ImmutableList.of();
}
