// Stand-in for a shrinker-renamed Guava helper; hands on to Iterators and Iterables.
package com.google.common.collect;

import java.util.Iterator;
import java.util.List;

/**
 * The next element of an iterator (or a default), and the last element of a list.
 */
public final class a6_2 {
    private a6_2() {
    }

    public static <T> T H(Iterator<? extends T> iterator, T defaultValue) {
        return Iterators.getNext(iterator, defaultValue);
    }

    public static <T> T G(List<T> list) {
        return Iterables.getLast(list);
    }
}
