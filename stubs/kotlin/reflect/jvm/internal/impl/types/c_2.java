// Stand-in for shrinker-renamed kotlin-reflect helpers: KotlinTypeFactory and type enhancement.
package kotlin.reflect.jvm.internal.impl.types;

/** Builds flexible types; types here carry no enhancement. */
public final class c_2 {
    private c_2() {}

    /** The type ranging from lower to upper; equal bounds give the bound itself. */
    public static x0 e(a0_2 lowerBound, a0_2 upperBound) {
        return lowerBound.equals(upperBound) ? lowerBound : new r(lowerBound, upperBound);
    }

    /** The enhancement of a type; null, as these types have none. */
    public static w f(w type) {
        // Always null here, whatever the type; kotlin-reflect gives back the enhancement of a type
        // that carries one.
        return null;
    }

    /** The type with the enhancement attached; without one, the type itself. */
    public static x0 F(x0 type, w enhancement) {
        return type;
    }

    /** The type with other type arguments (and, when given, other attributes). */
    public static a0_2 q(a0_2 type, java.util.List<?> arguments, h0_2 attributes, int flags) {
        return new a0_2(type.name, type.nullable, type.typeParameter, attributes != null ? attributes : type.attributes,
                type.constructor, new java.util.ArrayList<Object>(arguments));
    }

    /** type, carrying over origin's enhancement; these types have none, so type itself. */
    public static x0 h(x0 type, w origin) {
        return type;
    }
}
