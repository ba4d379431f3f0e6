// Stand-in for a shrinker-renamed androidx.collection class: SimpleArrayMap, extending the served one.
package androidx.collection;

/** A small array-backed map. */
public class r<K, V> extends SimpleArrayMap<K, V> {
    public r(int capacity) {
        super(capacity);
    }
}
