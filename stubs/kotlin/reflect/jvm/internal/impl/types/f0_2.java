// Stand-in for a shrinker-renamed kotlin-reflect class: the star projection of a type parameter.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;

/** The "*" argument for a type parameter; its type is the parameter's first upper bound. */
public class f0_2 implements o0_2 {
    public final q0_2 typeParameter;

    public f0_2(q0_2 typeParameter) {
        this.typeParameter = typeParameter;
    }

    @Override
    public w b() {
        return (w) typeParameter.getUpperBounds().get(0);
    }
}
