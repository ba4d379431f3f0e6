// Stand-in for a shrinker-renamed Guava Ordering; hands on to com.google.common.collect.Ordering.
package com.google.common.collect;

import java.util.Comparator;

/**
 * An ordering that can be reversed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class t6_2 implements Comparator<Object> {
    private final Ordering ordering;

    public t6_2(Comparator comparator) {
        this.ordering = Ordering.from(comparator);
    }

    public t6_2 reverse() {
        return new t6_2(ordering.reverse());
    }

    @Override
    public int compare(Object left, Object right) {
        return ordering.compare(left, right);
    }
}
