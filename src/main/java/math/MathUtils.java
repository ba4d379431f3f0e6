/*
 * Stateless one-line wrappers over Math, Objects and ExoPlayer's Util; sdkInt is read once, when
 * the class loads.
 */
package math;

import android.os.Build;

import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

/**
 * Small numeric and comparison helpers of the media code.
 */
public final class MathUtils {
    /** The device's Android API level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private MathUtils() {
    }

    public static long clamp(long value, long min, long max) {
        // clamp(15, 0, 10) gives 10; if min exceeds max, the result is min.
        return Math.max(min, Math.min(value, max));
    }

    /** numerator / denominator rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        // Assumes numerator >= 0 and denominator > 0. For example, 7 and 2 give (7 + 1) / 2 = 4,
        // and a zero denominator throws ArithmeticException.
        return (numerator + denominator - 1) / denominator;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The name of a track type (audio, video, text, ...), as the player's logs give it. */
    public static String trackTypeName(int trackType) {
        return Util.getTrackTypeString(trackType);
    }
}
