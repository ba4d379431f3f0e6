// Stand-in for a shrinker-renamed Kotlin stdlib facade: collection size helpers.
package kotlin.collections;

import java.util.Collection;

/** Collection helpers. */
public final class r {
    private r() {
    }

    /** The size of a collection, or the default for any other iterable. */
    public static int C(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
