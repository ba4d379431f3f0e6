// Stand-in for a shrinker-renamed kotlin-reflect class: the key of an upper-bound erasure.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Objects;

import erasure.TypeAttr;
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;

/** A type parameter with the attributes it is erased under; equal keys share one erasure. */
public final class n0_2 {
    public final q0_2 typeParameter;
    public final TypeAttr typeAttr;

    public n0_2(q0_2 typeParameter, TypeAttr typeAttr) {
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n0_2 && ((n0_2) other).typeParameter.equals(typeParameter)
                && Objects.equals(((n0_2) other).typeAttr, typeAttr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeParameter, typeAttr);
    }
}
