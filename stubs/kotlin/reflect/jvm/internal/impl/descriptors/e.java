// Stand-in for a shrinker-renamed kotlin-reflect class: only the members the app code calls.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

/**
 * A class as kotlin-reflect describes it (ClassDescriptor): a classifier of types, with the scope
 * of its inner classes and its type constructor.
 */
public interface e extends kotlin.reflect.jvm.internal.impl.types.w.Classifier {
    /** The scope that holds the inner classes. */
    Scope C0();

    /** The type constructor, which knows the supertypes. */
    TypeConstructor p();

    /** Finds classifiers by name. */
    interface Scope {
        Object findClassifier(Object name, NoLookupLocation location);
    }

    /** Knows the supertypes of a class. */
    interface TypeConstructor {
        Collection<?> g();
    }
}
