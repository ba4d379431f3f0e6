// Stand-in for a shrinker-renamed Kotlin stdlib facade: list element access.
package kotlin.collections;

import java.util.List;

/** List helpers. */
public final class p_2 {
    private p_2() {
    }

    /** The element at index, or null when the index is outside the list. */
    public static Object P(int index, List<?> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The first element, or null when the list is empty. */
    public static Object O(List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
