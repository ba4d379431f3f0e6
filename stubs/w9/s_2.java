// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// the timeline of an RTSP source: duration (m), seekable (n), live (o), placeholder (p); t()
// publishes it.
package w9;

public class s_2 {
    public long m;
    public boolean n;
    public boolean o;
    public boolean p = true;
    public int published;

    public void t() {
        published++;
    }
}
