// Stand-in for a shrinker-renamed AndroidX class: Preconditions (a and f check an argument or
// state with a message, d checks a number is not negative); hands on to the served class.
package androidx.core.util;

public final class e {
    public static void a(String message, boolean valid) {
        Preconditions.checkArgument(valid, message);
    }

    public static int d(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    public static void f(String message, boolean valid) {
        Preconditions.checkState(valid, message);
    }
}
