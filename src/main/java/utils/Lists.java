/*
 * A null-tolerant emptiness check for raw lists.
 */
package utils;

import java.util.List;

/**
 * Small list checks.
 */
public final class Lists {
    private Lists() {
    }

    /** True for a list that exists and holds at least one item. */
    public static boolean hasItems(List list) {
        // The null check runs first, so isEmpty is never called on null.
        return list != null && !list.isEmpty();
    }
}
