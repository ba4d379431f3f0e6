// Stand-in for a shrinker-renamed kotlin-reflect interface: a memoized function to non-null values.
package kotlin.reflect.jvm.internal.impl.storage;

import kotlin.jvm.functions.Function1;

/** A function that computes each key's value once. */
public interface e<K, V> extends Function1<K, V> {
}
