// Stand-in for a shrinker-renamed ExoPlayer class: Util, handing on to the served one.
package na;

import android.os.Handler;

import com.google.android.exoplayer2.util.Util;

/** Small helpers: equality, time units and handlers. */
public final class a0_2 {
    private a0_2() {}

    public static boolean a(Object first, Object second) {
        return Util.areEqual(first, second);
    }

    /** Milliseconds to microseconds. */
    public static long N(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** Microseconds to milliseconds. */
    public static long Z(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static Handler n(Handler.Callback callback) {
        return Util.createHandlerForCurrentLooper(callback);
    }
}
