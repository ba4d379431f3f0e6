// Stand-in for a shrinker-renamed androidx.collection class: ArrayMap, extending the served one.
package androidx.collection;

/** A small memory-efficient map. */
public class f_2<K, V> extends ArrayMap<K, V> {
    public f_2(int capacity) {
        super(capacity);
    }
}
