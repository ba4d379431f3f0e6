// Stand-in for a shrinker-renamed kotlin-reflect interface: a type projection (a type argument).
package kotlin.reflect.jvm.internal.impl.types;

/** A type argument; b() is its type. */
public interface o0_2 {
    w b();
}
