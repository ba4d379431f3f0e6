// Stand-in for a shrinker-renamed kotlin-reflect interface: a type substitutor.
package kotlin.reflect.jvm.internal.impl.types;

/** Replaces types: f() gives its substitution, g() substitutes a type at a variance. */
public interface t0_2 {
    Substitution f();

    Object g(x0 type, Variance variance);

    /** The replacement for one type, or null when the type is not replaced. */
    interface Substitution {
        Object d(w type);
    }
}
