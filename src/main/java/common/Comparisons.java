/*
 * Compares two sort keys, ordering null before any value and treating two nulls as equal.
 */
package common;

/**
 * Compares sort keys, with a missing key first.
 */
public final class Comparisons {
    private Comparisons() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareKeys(Comparable left, Comparable right) {
        if (left == null || right == null) {
            // For example, (null, "a") gives -1.
            return left == right ? 0 : (left == null ? -1 : 1);
        }
        return left.compareTo(right);
    }
}
