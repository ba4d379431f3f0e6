// Stand-in for shrinker-renamed Guava helpers, handing on to the served Guava.
package com.google.common.base;

/** Equality and ASCII helpers. */
public final class a0_2 {
    private a0_2() {}

    /** Whether both are null or equal. */
    public static boolean w(Object first, Object second) {
        return Objects.equal(first, second);
    }

    /** The text with ASCII letters upper-cased. */
    public static String G(String text) {
        return Ascii.toUpperCase(text);
    }
}
