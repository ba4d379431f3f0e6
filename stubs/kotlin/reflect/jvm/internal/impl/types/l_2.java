// Stand-in for a shrinker-renamed kotlin-reflect interface: CustomTypeParameter.
package kotlin.reflect.jvm.internal.impl.types;

/** A type that acts as a type parameter; k() gives what a substituted type becomes. */
public interface l_2 {
    boolean A();

    x0 k(w replacement);
}
