// Stand-in for a shrinker-renamed kotlin-reflect class: TypeAttributes.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

/** The attributes a type carries; c is the empty set. */
public final class h0_2 {
    public static final h0_2 c = new h0_2(Collections.emptyList());
    public final List<Object> attributes;

    public h0_2(List<?> attributes) {
        this.attributes = Collections.unmodifiableList(attributes);
    }
}
