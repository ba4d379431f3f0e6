// Stand-in for a shrinker-renamed kotlin-reflect interface: a type parameter's descriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.w;

/** A type parameter: a classifier with a position and upper bounds. */
public interface q0_2 extends w.Classifier {
    int getIndex();

    List<?> getUpperBounds();
}
