// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// the session description.
package w9;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A parsed session description: its attributes (a) and media descriptions (b).
 */
public class d0_2 {
    public final HashMap<String, String> a = new HashMap<>();
    public final ArrayList<Object> b = new ArrayList<>();
}
