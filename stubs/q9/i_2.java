// Stand-in for ExoPlayer RTSP's RtspOptionsResponse, renamed by the shrinker: the methods the
// server supports (b).
package q9;

import com.google.common.collect.ImmutableList;

public class i_2 {
    public ImmutableList<Integer> b = ImmutableList.of();
}
