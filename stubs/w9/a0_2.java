// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// the session timing (start a, end b, in ms) parsed from an SDP "range" attribute.
package w9;

import com.google.android.exoplayer2.ParserException;

public class a0_2 {
    /** The default timing: from 0, open ended. */
    public static final a0_2 c = new a0_2(0, -9223372036854775807L);

    public final long a;
    public final long b;

    public a0_2(long a, long b) {
        this.a = a;
        this.b = b;
    }

    /** Parses "npt=start-end" (seconds); a missing end is open. */
    public static a0_2 a(String range) throws ParserException {
        try {
            String value = range.trim();
            // ExoPlayer throws ParserException for a range without npt=; this stub also takes a
            // bare start-end.
            if (value.startsWith("npt=")) {
                value = value.substring(4);
            }
            String[] parts = value.split("-", -1);
            long start = parts[0].isEmpty() || parts[0].equals("now") ? 0 : (long) (Double.parseDouble(parts[0]) * 1000);
            long end = parts.length < 2 || parts[1].isEmpty() ? -9223372036854775807L : (long) (Double.parseDouble(parts[1]) * 1000);
            return new a0_2(start, end);
        } catch (RuntimeException e) {
            throw ParserException.createForMalformedManifest(range, e);
        }
    }
}
