// Stand-in for shrinker-renamed kotlin-reflect helpers: TypeUtils.
package kotlin.reflect.jvm.internal.impl.types;

/** Type checks. */
public final class v0_2 {
    private v0_2() {}

    /** Whether the type is a type parameter, including custom ones. */
    public static boolean f(w type) {
        x0 unwrapped = type.R();
        return unwrapped instanceof l_2 ? ((l_2) unwrapped).A() : unwrapped.isTypeParameter();
    }

    /** Whether null is a value of the type: marked nullable, or a flexible type with a nullable upper bound. */
    public static boolean e(w type) {
        x0 unwrapped = type.R();
        // Unlike TypeUtils, a type parameter with a nullable upper bound gives false here.
        return unwrapped instanceof r ? ((r) unwrapped).c.K() : unwrapped.K();
    }
}
