// Stand-in for a shrinker-renamed kotlin-reflect interface: visits the values of an annotation array argument.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

/**
 * Visits the values of an annotation's array argument.
 */
public interface r {
}
