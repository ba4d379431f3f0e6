// Stand-in for a shrinker-renamed kotlin-reflect class: the lock-based storage manager.
package kotlin.reflect.jvm.internal.impl.storage;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/** Creates memoized functions; the name labels what is stored. */
public class k_2 {
    public final String debugText;

    public k_2(String debugText) {
        this.debugText = debugText;
    }

    /** A function that computes each key's value once and keeps it. */
    public <K, V> e<K, V> c(Function1<K, V> compute) {
        ConcurrentHashMap<K, V> values = new ConcurrentHashMap<>();
        return key -> values.computeIfAbsent(key, compute::invoke);
    }
}
