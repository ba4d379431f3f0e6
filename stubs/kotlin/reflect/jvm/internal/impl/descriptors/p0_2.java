// Stand-in for a shrinker-renamed kotlin-reflect interface: a declaration descriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Describes a declaration.
 */
public interface p0_2 {
}
