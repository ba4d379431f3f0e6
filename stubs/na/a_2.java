// Stand-in for a shrinker-renamed ExoPlayer class: Assertions, handing on to the served one.
package na;

import com.google.android.exoplayer2.util.Assertions;

/** Argument and state checks. */
public final class a_2 {
    private a_2() {}

    public static <T> T l(T reference) {
        return Assertions.checkNotNull(reference);
    }

    public static void m(boolean expression) {
        Assertions.checkState(expression);
    }

    public static <T> T n(T reference) {
        return Assertions.checkStateNotNull(reference);
    }
}
