// Stand-in for a shrinker-renamed kotlin-reflect class: the source element of a declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * Where a declaration comes from; E0 stands for "no source".
 */
public final class m0_2 {
    public static final m0_2 E0 = new m0_2();
}
