package image.cache;

/**
 * Argument checks.
 */
public final class g_2 {
    private g_2() {
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T c(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
