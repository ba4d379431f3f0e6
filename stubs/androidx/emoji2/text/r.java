// Stand-in for a class renamed by the shrinker (kept in emoji2's package): an RTSP session header
// whose b is the session id.
package androidx.emoji2.text;

public class r {
    public String b;
}
